package com.calvelio.shop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): starts the stand-in shop server, opens the launcher activity and
 * lets the app run, then does the steps of the system property "steps", separated by ';':
 * tap:&lt;view id name&gt;, text:&lt;a text on screen, tapped&gt;, type:&lt;view id name&gt;=&lt;text&gt;, back,
 * wait:&lt;milliseconds&gt;, js:&lt;bridge name&gt;.&lt;method&gt;=&lt;argument&gt; (calls the shown web
 * view's JavaScript bridge as its page would). After the start and after each step it prints the
 * activity in front and the texts on its screen. Left out of the default test run. A step
 * grant:&lt;permission,…&gt; stands for the user allowing Android's permission request. When a step
 * leaves no screen, it says that the app closed and the run ends.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void run() throws Exception {
        AppDriver d = new AppDriver().launch();
        show(d, "start", 0);
        String steps = System.getProperty("steps", "");
        int n = 0;
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            n++;
            String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
            if (step.startsWith("tap:")) {
                d.tap(arg);
            } else if (step.startsWith("text:")) {
                d.tapText(arg);
            } else if (step.startsWith("type:")) {
                d.type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
            } else if (step.startsWith("grant:")) {
                d.grant(arg.split(","));
            } else if (step.equals("back")) {
                d.back();
            } else if (step.startsWith("js:")) {
                // js:<bridge name>.<method>=<argument>: what the page's script would call
                int dot = arg.indexOf('.');
                int eq = arg.indexOf('=');
                d.js(arg.substring(0, dot), arg.substring(dot + 1, eq), arg.substring(eq + 1));
            } else if (step.startsWith("wait:")) {
                d.wait(Integer.parseInt(arg));
            } else {
                throw new IllegalArgumentException("unknown step " + step);
            }
            if (d.front() == null) {
                System.out.println("== after " + step + ": the app closed (no screen left)");
                return;
            }
            show(d, step, n);
        }
    }

    /** Prints the screen; StartAppPng also draws it. */
    protected void show(AppDriver d, String step, int n) throws Exception {
        System.out.println("== after " + step + ": " + d.screen());
    }
}
