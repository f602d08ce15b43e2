/*
 * A TextView in the app font (AppStarter's normal face, or its bold face with font_is_bold); with
 * strike_is_custom it draws a slanted line over its text. setTextViewHTML shows a server HTML
 * fragment with clickable links: site links are resolved to in-app pages through GetPageInfo, as
 * Article does for its WebView, and other links open through GC.gotoWebAddress. Each <table> is
 * replaced by a "view more" link that shows the table in a dialog.
 */
package com.brareza.aec297.customviews;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;

import com.brareza.aec297.AppStarter;
import com.brareza.aec297.R;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customclasses.GetPageInfo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TypefacedTextView extends AppCompatTextView {

    private static final Pattern TABLE = Pattern.compile("<table.*?</table>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    boolean strikeIsCustom;
    Paint strikePaint;

    public TypefacedTextView(Context context) {
        this(context, null);
    }

    public TypefacedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strikeIsCustom = applyFont(this, attrs);
    }

    /**
     * Sets the app's normal face, or its bold face when font_is_bold is set, and returns
     * strike_is_custom. The fonts are null until AppStarter.loadFonts has run, and AppStarter has no
     * instance in the layout editor; the view then keeps its default face.
     */
    static boolean applyFont(TextView view, AttributeSet attrs) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.CustomFontStyle);
        boolean bold = a.getBoolean(R.styleable.CustomFontStyle_font_is_bold, false);
        boolean strike = a.getBoolean(R.styleable.CustomFontStyle_strike_is_custom, false);
        a.recycle();
        AppStarter appStarter = AppStarter.getInstance();
        Typeface typeface = (appStarter == null) ? null : (bold ? appStarter.getFontBold() : appStarter.getFontNormal());
        if (typeface != null)
            view.setTypeface(typeface);
        return strike;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (strikeIsCustom) {
            if (strikePaint == null) {
                strikePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                strikePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
            }
            strikePaint.setColor(getCurrentTextColor());
            canvas.drawLine(getPaddingLeft(), getHeight() - getPaddingBottom(), getWidth() - getPaddingRight(), getPaddingTop(), strikePaint);
        }
    }

    public void setTextViewHTML(String html) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        Matcher matcher = TABLE.matcher(html);
        int last = 0;
        while (matcher.find()) {
            text.append(HtmlCompat.fromHtml(html.substring(last, matcher.start()), HtmlCompat.FROM_HTML_MODE_LEGACY));
            int start = text.length();
            text.append(getContext().getString(R.string.view_more)).append("\n");
            ClickableTableSpan tableSpan = new TableSpan();
            tableSpan.setTableHtml(matcher.group());
            text.setSpan(tableSpan, start, text.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            last = matcher.end();
        }
        text.append(HtmlCompat.fromHtml(html.substring(last), HtmlCompat.FROM_HTML_MODE_LEGACY));

        for (URLSpan urlSpan : text.getSpans(0, text.length(), URLSpan.class)) {
            final String url = urlSpan.getURL();
            int start = text.getSpanStart(urlSpan), end = text.getSpanEnd(urlSpan), flags = text.getSpanFlags(urlSpan);
            text.removeSpan(urlSpan);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    openLink(url);
                }
            }, start, end, flags);
        }
        setText(text);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Site links outside its static folder are resolved into in-app pages; GetPageInfo reports to
     * the screen, so this needs a screen that takes its answer. All other links, and site links on
     * other screens, go through GC.gotoWebAddress.
     */
    void openLink(String url) {
        Context context = getContext();
        if (context instanceof GetPageInfo.GetInfo && url.startsWith(context.getString(R.string.site_address))
                && !url.startsWith(((AppStarter) context.getApplicationContext()).siteStaticFolder)) {
            GetPageInfo getPageInfo = new GetPageInfo(context);
            getPageInfo.execute(new String[]{url, ""});
        } else {
            GC.gotoWebAddress(url, context);
        }
    }

    class TableSpan extends ClickableTableSpan {
        @Override
        public ClickableTableSpan newInstance() {
            return new TableSpan();
        }

        @Override
        public void onClick(View widget) {
            WebView webView = new WebView(getContext());
            webView.loadDataWithBaseURL("file:///android_asset/", GC.makeHtml(tableHtml, getContext()).toString(), "text/html", "utf-8", null);
            new AlertDialog.Builder(getContext()).setView(webView).show();
        }
    }
}
