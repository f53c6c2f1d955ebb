/*
 * Launches the app from its launcher intent and follows every screen it starts, saving each as a
 * numbered PNG under target/screens and printing its visible texts. After the splash, whichever
 * comes first is taken: a started activity, or the privacy popup, which is accepted by clicking
 * its tv_right view. Each later intent is launched in turn. The guide's pages are tapped through,
 * and on the main screen every tab is tapped and captured, after which the loop stops and the
 * lines the backend received are printed. The shot counter is shared by all calls to show, so file
 * names sort in capture order.
 */
package com.smart.sxb.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.smart.sxb.AppTestCase;
import com.smart.sxb.R;
import com.smart.sxb.module_login.WelcomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README: mvn -q test -Pstart): the host's part only. The backend stand-in comes up,
 * Robolectric creates the real App, the launcher screen starts, the clock runs, every screen the
 * app asks for is started; each screen's visible texts are printed and its picture is saved under
 * target/screens/. Where the app waits for the user (the privacy popup, the guide, the tab bar)
 * the start makes the one obvious move and says so.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTestCase {

    private final File dir = new File("target/screens");
    /**
     * Incremented before use, so the first picture is 01-splash.png.
     */
    private int shot;

    @Test
    public void start() throws IOException {
        dir.mkdirs();
        System.out.println("backend stand-in on 127.0.0.1:" + backend.port());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app(), WelcomeActivity.class);
        Activity screen = launch(launcher);
        show("splash", screen);

        // the splash waits 3 s of real time; on a first run it then shows the privacy popup
        Intent[] started = {null};
        View[] popup = {null};
        // One-element arrays let the lambda store results. Because of the short-circuit ||, the
        // popup is looked up only on rounds where no activity has started.
        await(() -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null || (popup[0] = privacyPopup()) != null);
        Intent next = started[0];
        // When an intent was caught first, the popup branch is skipped and that intent is launched
        // directly.
        if (next == null && popup[0] != null) {
            show("privacy", screen);
            System.out.println("user: taps 同意");
            click(popup[0].findViewById(R.id.tv_right));
            next = awaitNextStarted();
        }
        // MainActivityNew leaves through the break below; any other screen waits for the next
        // started intent.
        while (next != null) {
            screen = launch(next);
            String name = screen.getClass().getSimpleName();
            settle();
            show(name, screen);
            if (name.equals("GuideActivity")) {
                android.support.v4.view.ViewPager pager = screen.findViewById(R.id.vp_guide);
                // One tap per adapter page, so three pages give three taps. The printed number is
                // the current item plus one, so the first tap reads "page 1".
                for (int page = 0; page < pager.getAdapter().getCount(); page++) {
                    System.out.println("user: taps guide page " + (pager.getCurrentItem() + 1));
                    click(pageShown(pager));
                }
            } else if (name.equals("MainActivityNew")) {
                dismissHints(screen);
                // The main tab comes last, so the run ends back on it. Each shot is named after
                // the tab's resource entry name, for example MainActivityNew-tab_view_video.
                int[] tabs = {R.id.tab_view_video, R.id.tab_view_store, R.id.tab_view_topic, R.id.tab_view_mine, R.id.tab_view_main};
                for (int tab : tabs) {
                    View view = screen.findViewById(tab);
                    System.out.println("user: taps tab " + texts(view));
                    click(view);
                    settle();
                    dismissHints(screen);
                    show(name + "-" + screen.getResources().getResourceEntryName(tab), screen);
                }
                break;
            }
            next = awaitNextStarted();
        }
        System.out.println("the backend stand-in received:");
        // Iterates while holding the list's own monitor.
        synchronized (backend.received) {
            for (String line : backend.received) {
                System.out.println("   " + line);
            }
        }
    }

    /** The first-use hints over the main screen wait for 我知道了. */
    private static void dismissHints(Activity screen) {
        View hint;
        // Taps at most 4 hints and stops as soon as no shown "我知道了" text is left. The cap ends the
        // loop even if a tap leaves the hint visible.
        for (int i = 0; i < 4 && (hint = shownText(screen.getWindow().getDecorView(), "我知道了")) != null; i++) {
            System.out.println("user: taps 我知道了");
            click(hint);
        }
    }

    /**
     * Depth-first search in child order that returns the first match. A subtree whose root is not
     * shown is skipped as a whole. contentEquals compares characters, so styled text also matches.
     */
    private static View shownText(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = shownText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The page under the pager's current item: pages sit side by side, one pager width apart. */
    private static View pageShown(android.support.v4.view.ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // With a 720 px wide pager and current item 2, the page whose left edge is at 1440 is
            // chosen. If no page matches, for example before layout, the first child is used.
            if (page.getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return page;
            }
        }
        return pager.getChildAt(0);
    }

    /** Lets the app's requests come back and its screens draw (about 1.5 s). */
    private static void settle() {
        int[] rounds = {0};
        // The counter is raised before the comparison, so the condition first holds on the 76th
        // round.
        await(() -> ++rounds[0] > 75);
    }

    private static View privacyPopup() {
        for (View root : windows()) {
            // Takes the first shown window in windows() order that contains tv_right.
            if (root.isShown() && root.findViewById(R.id.tv_right) != null) {
                return root;
            }
        }
        return null;
    }

    private void show(String name, Activity activity) throws IOException {
        // Waits for layout, because Bitmap.createBitmap throws on a zero width or height.
        await(() -> activity.getWindow().getDecorView().getWidth() > 0);
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Fills the canvas first, so transparent areas come out white in the PNG.
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        List<String> texts = new ArrayList<>(texts(decor));
        List<View> roots = windows();
        // Only windows listed after the activity's decor are drawn over it. If the decor is not in
        // the list, indexOf gives -1 and every window is drawn.
        for (View root : roots.subList(roots.indexOf(decor) + 1, roots.size())) {
            if (!root.isShown() || root.getWidth() == 0) {
                continue;
            }
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
            int vertical = lp.gravity & Gravity.VERTICAL_GRAVITY_MASK;
            // With a 1280 px tall decor and a 600 px tall window, bottom gravity gives y 680 and
            // vertical centering gives 340. Any other gravity uses lp.y. Horizontally the window
            // is always centered.
            int y = vertical == Gravity.BOTTOM ? decor.getHeight() - root.getHeight()
                    : vertical == Gravity.CENTER_VERTICAL ? (decor.getHeight() - root.getHeight()) / 2 : lp.y;
            canvas.save();
            canvas.translate((decor.getWidth() - root.getWidth()) / 2f, y);
            root.draw(canvas);
            canvas.restore();
            texts.addAll(texts(root));
        }
        // %02d pads to two digits, giving 01-splash.png. From shot 100 on, the numbers have three
        // digits.
        File file = new File(dir, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + name + " (" + file.getPath() + ")");
        // The decor's texts come first, then those of each window drawn over it, in the order they
        // were drawn.
        System.out.println("   " + String.join(" | ", texts));
    }
}
