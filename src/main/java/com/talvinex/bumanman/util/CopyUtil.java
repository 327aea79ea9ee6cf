/*
 * Copies text to the system clipboard and shows a toast for the outcome: one message for a null
 * context or null content, another for empty content, and a success message after copying.
 */
package com.talvinex.bumanman.util;

import android.content.ClipboardManager;
import android.content.Context;

import infoc.log.AppUtils;

public class CopyUtil {
      public static void copyContent(Context context, String content)
      {
          if(context == null){
              AppUtils.showToast(context,"复制失败,请重试");
              return;
          }

          if(content == null)
          {
              AppUtils.showToast(context,"复制失败,请重试");
              return;
          }

          if(content.isEmpty())
          {
              AppUtils.showToast(context,"内容为null");
              return;
          }

          ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
          // setText replaces whatever the clipboard held with content as plain text.
          cmb.setText(content);
          AppUtils.showToast(context,"复制成功");
      }
}
