// Stands in for com.google.android.ads.nativetemplates.NativeTemplateStyle: no style.
package com.google.android.ads.nativetemplates;

public class NativeTemplateStyle {
}
