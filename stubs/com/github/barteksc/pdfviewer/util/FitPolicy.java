// Stand-in for AndroidPdfViewer's FitPolicy (com.github.barteksc.pdfviewer), which no registry
// serves.
package com.github.barteksc.pdfviewer.util;

public enum FitPolicy {
    WIDTH
}
