package com.calvelin.radio.Configuration;

import java.util.Arrays;
import java.util.List;

/**
 * Addresses the app starts from and the URL parts that mark a link to a file.
 */
public class URLS {

    // On the in-app host ("oui9"), so MainWebViewClient keeps its links in place.
    public static String mainURL = "https://www.oui9.com/";

    // Matched with url.contains(...), so any link holding one of these opens as a file.
    public static List<String> fileURLS = Arrays.asList(".pdf", ".doc", ".txt");
}
