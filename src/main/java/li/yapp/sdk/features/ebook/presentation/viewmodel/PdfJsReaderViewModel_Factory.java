package li.yapp.sdk.features.ebook.presentation.viewmodel;

import android.app.Application;

import li.yapp.sdk.features.ebook.domain.usecase.PdfJsReaderUseCase;

/**
 * Provider for PdfJsReaderViewModel that needs no runtime arguments; both dependencies come from
 * providers.
 */
public final class PdfJsReaderViewModel_Factory implements fl.a_2 {
    public final fl.a_2<Application> applicationProvider;
    public final fl.a_2<PdfJsReaderUseCase> useCaseProvider;

    public PdfJsReaderViewModel_Factory(fl.a_2<Application> applicationProvider, fl.a_2<PdfJsReaderUseCase> useCaseProvider) {
        this.applicationProvider = applicationProvider;
        this.useCaseProvider = useCaseProvider;
    }

    public static PdfJsReaderViewModel_Factory create(fl.a_2<Application> applicationProvider, fl.a_2<PdfJsReaderUseCase> useCaseProvider) {
        return new PdfJsReaderViewModel_Factory(applicationProvider, useCaseProvider);
    }

    public static PdfJsReaderViewModel newInstance(Application application, PdfJsReaderUseCase pdfJsReaderUseCase) {
        return new PdfJsReaderViewModel(application, pdfJsReaderUseCase);
    }

    @Override // fl.a_2
    public PdfJsReaderViewModel get() {
        return newInstance(this.applicationProvider.get(), this.useCaseProvider.get());
    }
}
