/*
 * JavaScript commands pass through exec, which runs them at once or queues them until
 * onPageFinished. The page's RE.onChange bridge is called from the JavaScript side and posted to
 * the UI thread, where changed stores the HTML and tells the listener. The formatting methods wrap
 * document.execCommand through the page's x helper, which reports the HTML after each command, so
 * toolbar actions update getHtml just as typing does. The listener and the queue live on this
 * view, and every public method must be called on the UI thread that owns the WebView.
 */
package com.leo.copytoutiao.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * WebView-based HTML editor of the rich-text module, placed in layouts as rich_editor / editor.
 * The page is one contenteditable block; commands run as JavaScript once the page has loaded
 * (earlier ones wait), and the page reports its HTML after every change. getHtml returns the HTML
 * last set or reported.
 */
public class RichEditor extends WebView {
  /**
   * The script defines the helpers the Java side builds calls against: x focuses the block, runs
   * execCommand and reports through ch, and q escapes &, double quotes and < before a value goes
   * into markup.
   */
  private static final String PAGE = "<html><head><meta name=\"viewport\" content=\"width=device-width,user-scalable=no\">"
      + "<style>#e{outline:0}#e:empty:before{content:attr(placeholder);color:#aaa}img{max-width:100%}</style></head>"
      + "<body><div id=\"e\" contenteditable=\"true\"></div><script>var e=document.getElementById('e');"
      + "function ch(){RE.onChange(e.innerHTML)}e.addEventListener('input',ch);"
      + "function x(c,v){e.focus();document.execCommand(c,false,v);ch()}"
      + "function q(s){return String(s).replace(/&/g,'&amp;').replace(/\"/g,'&quot;').replace(/</g,'&lt;')}"
      + "</script></body></html>";

  public interface OnTextChangeListener {
    void onTextChange(String text);
  }

  /**
   * Scripts issued before the page finished loading, kept in call order and replayed in that
   * order, then emptied.
   */
  private final List<String> pending = new ArrayList<>();
  private boolean loaded;
  private String html = "";
  private OnTextChangeListener textChangeListener;

  @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
  public RichEditor(Context context, AttributeSet attrs) {
    super(context, attrs);
    getSettings().setJavaScriptEnabled(true);
    addJavascriptInterface(new Object() {
      @JavascriptInterface
      public void onChange(String text) {
        // JavascriptInterface methods run on a WebView background thread, so the field update and
        // the listener call are posted to the UI thread.
        post(() -> changed(text));
      }
    }, "RE");
    setWebViewClient(new WebViewClient() {
      @Override
      public void onPageFinished(WebView view, String url) {
        // Once the page and its helper functions exist, the queue is flushed and later exec calls
        // run directly.
        loaded = true;
        for (String js : pending) evaluateJavascript(js, null);
        pending.clear();
      }
    });
    // With the android_asset base URL, relative URLs in the loaded HTML resolve against the app's
    // assets.
    loadDataWithBaseURL("file:///android_asset/", PAGE, "text/html", "utf-8", null);
  }

  private void changed(String text) {
    html = text;
    if (textChangeListener != null) textChangeListener.onTextChange(text);
  }

  private void exec(String js) {
    if (loaded) evaluateJavascript(js, null);
    else pending.add(js);
  }

  private void command(String name, String value) {
    // JSONObject.quote turns the value into a quoted, escaped JavaScript string; a null value
    // becomes the literal null. For example, command("bold", null) runs x('bold',null). The name
    // is placed inside single quotes without escaping, so it must be a plain command name.
    exec("x('" + name + "'," + (value == null ? "null" : JSONObject.quote(value)) + ")");
  }

  private static String css(int color) {
    // Masks off alpha and prints six hex digits as a quoted JavaScript string. For example,
    // 0xFF336699 & 0xFFFFFF gives 0x336699, which becomes '#336699'.
    return String.format("'#%06X'", 0xFFFFFF & color);
  }

  public void setOnTextChangeListener(OnTextChangeListener listener) {
    textChangeListener = listener;
  }

  public void setHtml(String contents) {
    // The HTML is stored at once, so getHtml returns it even before the page loads, and null is
    // stored as empty. Assigning innerHTML fires no input event, so the listener is not called.
    html = contents == null ? "" : contents;
    exec("e.innerHTML=" + JSONObject.quote(html));
  }

  public String getHtml() {
    return html;
  }

  public void setPlaceholder(String placeholder) {
    exec("e.setAttribute('placeholder'," + JSONObject.quote(placeholder) + ")");
  }

  public void setInputEnabled(boolean enabled) {
    exec("e.contentEditable=" + enabled);
  }

  public void setEditorHeight(int px) {
    exec("e.style.minHeight='" + px + "px'");
  }

  public void setEditorFontSize(int px) {
    exec("e.style.fontSize='" + px + "px'");
  }

  public void setEditorFontColor(int color) {
    exec("e.style.color=" + css(color));
  }

  public void setTextColor(int color) {
    exec("x('foreColor'," + css(color) + ")");
  }

  public void setHeading(int level) {
    // The level goes straight into the tag; for example, level 2 runs formatBlock with <h2>.
    command("formatBlock", "<h" + level + ">");
  }

  /** Focuses the editor. */
  public void z() {
    requestFocus();
    exec("e.focus()");
  }

  /** Inserts an image. */
  public void A(String url, String alt) {
    // url and alt reach the page as quoted JavaScript strings, and q escapes them there before
    // they are joined into the attribute values. A <br> follows the image.
    exec("x('insertHTML','<img src=\"'+q(" + JSONObject.quote(url) + ")+'\" alt=\"'+q(" + JSONObject.quote(alt) + ")+'\"><br>')");
  }

  /** Inserts a link. */
  public void B(String href, String title) {
    exec("x('insertHTML','<a href=\"'+q(" + JSONObject.quote(href) + ")+'\">'+q(" + JSONObject.quote(title) + ")+'</a>')");
  }

  /** Inserts a checkbox (to-do). */
  public void C() {
    command("insertHTML", "<input type=\"checkbox\">&nbsp;");
  }

  /** Redo. */
  public void E() {
    command("redo", null);
  }

  /** Align center. */
  public void G() {
    command("justifyCenter", null);
  }

  /** Align left. */
  public void H() {
    command("justifyLeft", null);
  }

  /** Align right. */
  public void I() {
    command("justifyRight", null);
  }

  /** Blockquote. */
  public void J() {
    command("formatBlock", "<blockquote>");
  }

  /** Bold. */
  public void K() {
    command("bold", null);
  }

  /** Bullet list. */
  public void L() {
    command("insertUnorderedList", null);
  }

  /** Indent. */
  public void M() {
    command("indent", null);
  }

  /** Italic. */
  public void N() {
    command("italic", null);
  }

  /** Numbered list. */
  public void O() {
    command("insertOrderedList", null);
  }

  /** Outdent. */
  public void P() {
    command("outdent", null);
  }

  /** Strike-through. */
  public void Q() {
    command("strikeThrough", null);
  }

  /** Subscript. */
  public void R() {
    command("subscript", null);
  }

  /** Underline. */
  public void S() {
    command("underline", null);
  }

  /** Undo. */
  public void U() {
    command("undo", null);
  }
}
