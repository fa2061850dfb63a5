/*
 * Shows a profile page in a WebView. onViewCreated rebuilds the static ItemDetail string as HTML
 * for a biography and a bulleted membership list. It then wraps that string in a page whose CSS
 * loads a font from the app's assets and hands the whole page to the WebView as a string.
 * newInstance stores the given string under "id" in the arguments, while the page text comes from
 * the literals here.
 */
package com.jalmetix.anatodic;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

public class FragmentContent extends Fragment {
    /**
     * The argument bundle is set here, before the fragment is attached.
     */
    public static FragmentContent newInstance(String number) {
        FragmentContent f = new FragmentContent();

        Bundle args = new Bundle();
        args.putString("id", number);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_layout, container, false);
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedState) {
        super.onViewCreated(v, savedState);
        // The view comes from fragment_layout, which onCreateView inflates and which must contain
        // wvAboutUs.
        WebView wvAboutUs = (WebView) v.findViewById(R.id.wvAboutUs);
        // ItemDetail is static and shared by all instances, so it is reset before appending;
        // without this, each recreated view would repeat the text.
        ItemDetail = "";
        ItemDetail +="<h2> Dariush Karimi, DDs, MSc (2), legal expert</h2><br>";
        ItemDetail +="He got his DDs in dentistry in 1998 from Shiraz medical university. He studied in the fields of implant, root therapy, orthodontics, restorative dentistry, esthetic dentistry, and laser.</br></br>";
        ItemDetail +="He continued his studies in Medical Information Technology (2005-2007) and medical engineering-biomaterial (2007-2009).</br></br>";
        ItemDetail +="He is also has fellowship in implant, and orthodontics, and mastership in laser.</br></br>";
        ItemDetail +="He is the manager of the Iranian branch of the International society of the computer-aided dentistry (ISCD).</br></br>";
        ItemDetail +="In 2015, he established the first digitally aided laser dental office in Iran. </br></br>";

        // Second section: a heading followed by an unordered list with one li per membership.
        ItemDetail += "    <h2> Memberships </h2></br></br>";
        ItemDetail += "    <ul>";
        ItemDetail += "        <li> A member of the Iranian medical council since 1998</li>";
        ItemDetail += "        <li> A member of the Iranian dentistry association since 2001</li>";
        ItemDetail += "        <li> A member of the Iranian society of lawyers and judiciary experts since 2005</li>";
        ItemDetail += "        <li> A member of the Iranian association of clinical hypnotism since 2004</li>";
        ItemDetail += "        <li> A member of the Iranian polymer association since 2005</li>";
        ItemDetail += "        <li> A member of the Iranian orthodontist association since 2006</li>";
        ItemDetail += "        <li> A member of the Iranian judiciary commission of the investigation of dental crimes since 2006</li>";
        ItemDetail += "        <li> A member of the American association of dentistry since 2010</li>";
        ItemDetail += "        <li> A member of the American association of orthodontists since 2011</li>";
        ItemDetail += "        <li> A member and the chairman of the middle east department of the international dentistry academy since 2013</li>";
        ItemDetail += "    </ul>";
        ItemDetail += "    </br></br></br></br>";
        // The @font-face rule points at fonts/yekan.ttf under the android_asset file URL, and the
        // body uses that font with justified text; dir=ltr sets left-to-right layout.
        String mydata = "<html dir=ltr>" +
                "<head>" +
                "<style type=\"text/css\">@font-face {" +
                "font-family: MyFont;" +
                "src: url(\"file:///android_asset/fonts/yekan.ttf\")" +
                "}" +
                "body {" +
                "font-family: MyFont;" +
                "font-size: medium;" +
                "text-align: justify;" +
                "}" +
                "</style>" +
                "</head>" +
                "<body>"+ItemDetail+"</body>" +"</html>";
        // The page is passed as a string rather than a URL, with null base and history URLs.
        wvAboutUs.loadDataWithBaseURL(null, mydata, "text/html", "UTF-8", null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Holds the last built body HTML and is written by onViewCreated before every load.
     */
    public static String ItemDetail ="";
}
