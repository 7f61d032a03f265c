/*
 * Base fragment that holds helpers shared by the screens extending it: a connectivity check,
 * string case conversion, page counting, date reformatting, input validation, keyboard and status
 * bar control, bitmap export and two confirmation dialogs. The helpers do not depend on one
 * another. The only instance state is the file field that getTempFile writes. Methods that use
 * getActivity, getContext or the HomeActivity cast need the fragment to be attached to a
 * HomeActivity.
 */
package com.weldadex.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.weldadex.R;
import com.weldadex.activity.HomeActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.TimeZone;
import java.util.regex.Pattern;

public class DQFragment extends Fragment {

    private static String TAG = "LexFragment";
    File file;

    /**
     * This also counts a network that is still connecting, so a request may start before the link
     * is up. When there is no active network, or no context (a closed screen), the result is false.
     */
    public static boolean isConnected(Context context) {
        if (context == null) return false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    /**
     * Reads the stream line by line and joins the lines with no separator, so "a\nb" becomes "ab".
     * InputStreamReader is built without a charset, so it uses the platform default.
     */
    public String convertInputStreamToString(InputStream inputStream) throws IOException {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        String result = "";
        Log.d("ConvertInputStream", " " + bufferedReader.toString());
        String line = "";
        while ((line = bufferedReader.readLine()) != null)
            result += line;
        if (inputStream != null)
            inputStream.close();
        return result;
    }

    private File getTempFile(Context context, String url) {
        try {
            // The empty file is created in the app cache and its name starts with the last path
            // segment of url. On IOException the field keeps whatever value it held before.
            file = File.createTempFile(Uri.parse(url).getLastPathSegment(), null, context.getCacheDir());
        } catch (IOException ignored) {
        }
        return file;
    }

    public Uri getLocalBitmapUri(ImageView imageView) {
        // Extract Bitmap from ImageView drawable
        Drawable drawable = imageView.getDrawable();
        Bitmap bmp = null;
        // Only a BitmapDrawable carries a Bitmap to export; any other kind of drawable makes the
        // method return null.
        if (drawable instanceof BitmapDrawable) {
            bmp = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        } else {
            return null;
        }
        // Store image to default external storage directory
        Uri bmpUri = null;
        try {
            // The image goes to the shared Downloads folder under a time-stamped name, so repeated
            // shares write separate files. mkdirs creates the folder if it is missing.
            File file =  new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "share_image_" + System.currentTimeMillis() + ".png");
            file.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 90 has no effect on the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            bmpUri = Uri.fromFile(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returns a file Uri, or null when writing the image failed.
        return bmpUri;
    }

    public int Page_Counter(int Total_Result_Count_Value) {
        int Result_PageCount_Value;
        // Rounds up to whole pages of 20 results. For 45, the remainder is 5, so the result is
        // 45/20 + 1 = 3. For 40 the result is exactly 2, and for 0 it is 0.
        if ((Total_Result_Count_Value % 20) > 0) {
            Result_PageCount_Value = (Total_Result_Count_Value / 20) + 1;

        } else {
            Result_PageCount_Value = Total_Result_Count_Value / 20;
        }
        return Result_PageCount_Value;
    }

    public String toCamelCase(String string) {
        StringBuffer stringBuffer = new StringBuffer(string);
        // Only the first character is upper-cased and the rest is kept unchanged. An empty string
        // makes substring throw StringIndexOutOfBoundsException, so callers must pass at least one
        // character.
        stringBuffer.replace(0, 1, string.substring(0, 1).toUpperCase());
        return stringBuffer.toString();
    }

    public int getRandomColorCode() {
        Random random = new Random();
        // Alpha is fixed at 255, so the colour is always opaque. Red, green and blue are each
        // drawn from 0 to 255.
        return Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256));
    }

    /**
     * Needs an Activity context. Does nothing when no view has focus.
     */
    public static void hideKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = ((Activity) context).getWindow().getCurrentFocus();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static String camelCase(String s) {
        StringBuilder st = new StringBuilder(s);
        boolean nextUpper = true;
        // Upper-cases an ASCII lowercase letter at the start or right after a space by subtracting
        // 32, so "hello world" becomes "Hello World". Any other first character, such as a digit,
        // clears the flag, so "4th st" becomes "4th St". Letters outside a to z are never changed.
        for (int i = 0; i < st.length(); i++) {
            char ch = st.charAt(i);
            if (nextUpper && ch >= 'a' && ch <= 'z') {
                ch -= ('a' - 'A'); // Uppercase it
                st.setCharAt(i, ch);
                nextUpper = false;
            } else if (ch == ' ') {
                nextUpper = true;
            } else {
                nextUpper = false;
            }
        }
        return st.toString();
    }

    public static String toTitleCase(String input) {
        StringBuilder titleCase = new StringBuilder();
        boolean nextTitleCase = true;

        // Unlike camelCase, this handles any Unicode letter and treats every Unicode space
        // character as a word break; a tab is not one. Characters after the first of each word are
        // left as they are.
        for (char c : input.toCharArray()) {
            if (Character.isSpaceChar(c)) {
                nextTitleCase = true;
            } else if (nextTitleCase) {
                c = Character.toTitleCase(c);
                nextTitleCase = false;
            }
            titleCase.append(c);
        }
        return titleCase.toString();
    }

    public static String newDateCreatedTime(String inputDate) {
        String outputDate = null;
        // 'Z' is a quoted literal, so the input format is set to UTC.
        // Input must carry exactly three fraction digits.
        String inputPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
        String outputPattern = "MMM d, h:mm a";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The output format uses the device's default time zone and locale, so the same UTC input
        // can show a different clock time on different devices.
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
        Date date = null;
        try {
            date = inputFormat.parse(inputDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // If parsing failed, date is still null here and null is returned.
        if (date != null) outputDate = outputFormat.format(date);
        return outputDate;
    }

    public static String newDateTime(String inputDate) {
        String outputDate = null;
        // The fraction is cut to milliseconds before parsing; its 'Z' (UTC) is read as a zone.
        String inputPattern = "yyyy-MM-dd'T'HH:mm:ss.SSSX";
        String outputPattern = "MMM d, h:mm a";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
        Date date = null;
        try {
            // The regex keeps the first three fraction digits and drops the rest, so ".123456Z" is
            // parsed as ".123Z".
            date = inputFormat.parse(inputDate.replaceFirst("(\\.\\d{3})\\d+", "$1"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date != null) outputDate = outputFormat.format(date);
        return outputDate;
    }

    public void changeStatusBarColor() {
        Window window = getActivity().getWindow();
        // This flag lets the window draw the status bar background, which setStatusBarColor needs
        // in order to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public boolean isValidUrl(String url) {
        // The URL is lower-cased before it is matched against the platform WEB_URL pattern, so
        // letter case does not change the result.
        return Patterns.WEB_URL.matcher(url.toLowerCase()).matches();
    }
    public void showConfirmSubmitDialog() {
        final Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.altd_common);
        // Neither back nor a touch outside closes this dialog. The only way out is the OK button,
        // which dismisses it and then goes back through HomeActivity.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        ((TextView) dialog.findViewById(R.id.altcom_title)).setText(R.string.app_name);
        ((TextView) dialog.findViewById(R.id.alrtcom_message)).setText(R.string.confirm_upload_dialog_text);
        ((TextView) dialog.findViewById(R.id.alrtcom_never)).setText(R.string.confirm_ok);
        dialog.findViewById(R.id.alrtcom_never).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                ((HomeActivity) getContext()).onBackPressed();
            }
        });
    }
    boolean isValidEmail(String email){
        // A match needs a local part, an at sign, and a domain whose last dot-separated part has
        // at least two letters. The pattern is compiled on every call.
        return Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$").matcher(email).matches();
    }
    /**
     * Same non-cancelable dialog flow as showConfirmSubmitDialog; only the message text differs.
     */
    public void showConfirmEnquirySubmitDialog() {
        final Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.altd_common);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        ((TextView) dialog.findViewById(R.id.altcom_title)).setText(R.string.app_name);
        ((TextView) dialog.findViewById(R.id.alrtcom_message)).setText(R.string.enquiry_success);
        ((TextView) dialog.findViewById(R.id.alrtcom_never)).setText(R.string.confirm_ok);
        dialog.findViewById(R.id.alrtcom_never).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                ((HomeActivity) getContext()).onBackPressed();
            }
        });
    }
}
