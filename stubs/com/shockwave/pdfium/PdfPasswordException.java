package com.shockwave.pdfium;

import java.io.IOException;

/** Stand-in for the PDF renderer's error of a missing or wrong password. */
public class PdfPasswordException extends IOException {
    public PdfPasswordException(String message) {
        super(message);
    }
}
