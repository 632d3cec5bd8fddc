/*
 * Handles a finished PDF download by hiding the owning fragment's progress dialog and putting a
 * YLPDFFragment for the downloaded file into that fragment's content container. It then marks the
 * fragment as showing the PDF viewer. The replacement goes on the back stack only when a previous
 * URL exists and differs from the downloaded one.
 */
package li.yapp.sdk.features.webview.presentation.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.io.File;

import li.yapp.sdk.R;
import li.yapp.sdk.core.util.YLNetworkUtil;

import kotlin.jvm.internal.Intrinsics;

/**
 * PDFのダウンロード結果を処理するクラス
 */
public final class PdfDownloadCallback implements YLNetworkUtil.OnDownloadPDF {
  public final YLCustomDetailFragment.MyDownloadListener listener;
  public final String url;
  public final String previousUrl;

  public PdfDownloadCallback(
      YLCustomDetailFragment.MyDownloadListener listener,
      String url,
      String previousUrl) {
    this.listener = listener;
    this.url = url;
    this.previousUrl = previousUrl;
  }

  @Override
  public final void onDownload(File file) {
    listener.fragment.hideProgressDialog();
    final Fragment pdfFragment = new YLPDFFragment();
    final Bundle bundle = new Bundle();
    // Arguments are passed by string key, so these keys must stay in step with whatever reads them
    // from the bundle.
    bundle.putString("path", file.getPath());
    bundle.putBoolean("deleteOnDestroy", false);
    pdfFragment.setArguments(bundle);
    // PDFビューアで表示する
    final FragmentManager childFragmentManager = listener.fragment.getChildFragmentManager();
    androidx.fragment.app.FragmentTransaction transaction = childFragmentManager.beginTransaction();
    transaction.replace(R.id.content_fragment, pdfFragment);
    // A null previousUrl, or a url equal to previousUrl, replaces the content without history. For
    // example, previousUrl "a" with url "b" adds an entry, so back navigation returns to the
    // earlier content.
    if (!Intrinsics.areEqual(url, previousUrl) && previousUrl != null) {
      transaction.addToBackStack(null);
    }
    // commit only schedules the transaction, so setPdfFragmentCalled below runs before the viewer
    // is attached.
    transaction.commit();
    // PDFビューアを表示した状態をセットする
    listener.fragment.setPdfFragmentCalled();
  }
}
