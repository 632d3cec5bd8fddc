/*
 * Acts as a Provider that builds a new PdfJsReaderViewModel on every get, drawing an Application
 * and a PdfJsReaderUseCase from two stored providers. Unlike the reader factory, it needs no
 * caller-supplied arguments, which is why it can implement Provider directly.
 */
package li.yapp.sdk.features.ebook.presentation.viewmodel;

import android.app.Application;

import li.yapp.sdk.features.ebook.domain.usecase.PdfJsReaderUseCase;

public final class PdfJsReaderViewModel_Factory implements javax.inject.Provider {
    public final javax.inject.Provider<Application> applicationProvider;
    public final javax.inject.Provider<PdfJsReaderUseCase> useCaseProvider;

    public PdfJsReaderViewModel_Factory(javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<PdfJsReaderUseCase> useCaseProvider) {
        this.applicationProvider = applicationProvider;
        this.useCaseProvider = useCaseProvider;
    }

    public static PdfJsReaderViewModel_Factory create(javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<PdfJsReaderUseCase> useCaseProvider) {
        return new PdfJsReaderViewModel_Factory(applicationProvider, useCaseProvider);
    }

    public static PdfJsReaderViewModel newInstance(Application application, PdfJsReaderUseCase pdfJsReaderUseCase) {
        return new PdfJsReaderViewModel(application, pdfJsReaderUseCase);
    }

    @Override // javax.inject.Provider
    public PdfJsReaderViewModel get() {
        // Each provider is asked again on every call, so each view model receives whatever
        // instances those providers return at that moment.
        return newInstance(this.applicationProvider.get(), this.useCaseProvider.get());
    }
}
