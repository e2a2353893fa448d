package util;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import adapters.CategoryAdapter;

/**
 * Starts the app's screens from contexts that are not activities (the keyboard service), and
 * holds the lists that the language and status screens and panels share.
 */
public class ActivityLauncher {
    public static String appName;
    public static CategoryAdapter categoryAdapter;
    public static ArrayList<Integer> categoryIds = new ArrayList<>();
    public static ArrayList<String> categoryNames = new ArrayList<>();
    public static ArrayList<Integer> languageIds = new ArrayList<>();
    public static ArrayList<String> languageNames = new ArrayList<>();
    public static ArrayList<Integer> languageStatus = new ArrayList<>();
    public static ArrayList<String> selectedLanguages = new ArrayList<>();
    public static ArrayList<String> selectedLanguageCodes = new ArrayList<>();
    public static ArrayList<Integer> selectedLanguageIds = new ArrayList<>();

    // A service or application context has no task of its own, so the screen opens in a new one.
    public static void launch(Context context, Class<?> activityClass) {
        Intent intent = new Intent(context, activityClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
