/*
 * Carries a TemplatesFragment reference for the template adapter's callback.
 */
package app.crop.ui;

import app.adapter.TemplateAdapter;

public class TemplateListener implements TemplateAdapter.TemplateCallback {
   public final TemplatesFragment fragment;

   public TemplateListener(TemplatesFragment fragment) {
      this.fragment = fragment;
   }
}
