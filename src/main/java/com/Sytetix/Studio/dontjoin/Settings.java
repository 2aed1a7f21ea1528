/*
 * Settings screen where the user sets or removes a numeric PIN and picks one of seven tones. Both
 * values are stored through YourPreference under the keys "password" and "tone", and a stored
 * password of 0 means no PIN everywhere in this code. onCreate loads a banner and an interstitial
 * ad, fills the two summary labels from the stored values, and wires two rows. The PIN row opens a
 * full-screen popup whose Enter key saves a first PIN, or clears it back to 0 when the checkbox is
 * ticked and the entry matches. The tone row opens a smaller popup whose radio group saves an
 * index from 0 to 6 and closes itself.
 */
package com.Sytetix.Studio.dontjoin;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Settings extends AppCompatActivity {
        /**
         * Rebuilt on each tap of the PIN row and null before the first tap, which is why the
         * cancel handler and onBackPressed check it before dismissing.
         */
        PopupWindow password_window;
        /**
         * Rebuilt on each tap of the tone row; only the radio listener dismisses it.
         */
        PopupWindow tone_window;
        YourPreference get_tone;
        YourPreference save_tone;
        /**
         * Assigned only when the PIN popup opens. The cancel handler uses it, which works because
         * cancel can't be pressed before that assignment.
         */
        InputMethodManager imm;
        Button save_changes;
        LinearLayout  pass_layout ;
        LinearLayout tone_layout ;
        TextView sugg_pass ;
        TextView sugg_tones ;
        /**
         * Tone index from 0 to 6; both label and radio mappings below ignore any other value.
         */
        int get_tone_number ;
        CheckBox checkBox;
        String[] tones_names = {"Tone1","Tone2","Tone3","Tone4","Tone5","Tone6","Tone7"};
        Button cancel;
        EditText txt_edit;
        /**
         * Raw text of the last Enter press, before the length check and int parsing.
         */
        String get_pass ;
    YourPreference save_pass;
    InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        


        //Set Admob Ads In Layout:
        MobileAds.initialize(this, getResources().getString(R.string.banner_adid));

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner view comes from the layout and gets a plain request with no extra options.
        mAdView.loadAd(adRequest);


        // Create the InterstitialAd and set the adUnitId.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-3940256099942544/1033173712");
        // Closing the interstitial triggers a new load, so the next one is already loading.
        mInterstitialAd.setAdListener(new AdListener(){
            public void onAdClosed(){
                requestNewInterstitial();
            }
        });

        requestNewInterstitial();

                //init a ton of variables
        pass_layout = findViewById(R.id.pass_layout);
        tone_layout = findViewById(R.id.tones_layout);
        sugg_pass  = findViewById(R.id.sugg_pass);
        sugg_tones = findViewById(R.id.sugg_tones);

        get_tone = YourPreference.getInstance(this);
        // Reads the stored tone index once at startup to fill the summary label.
        get_tone_number = get_tone.get_tone("tone");
        // Maps the index to its label, so 0 gives Tone1 and 6 gives Tone7; a value outside 0 to 6
        // leaves the label as the layout set it.
        if (get_tone_number == 0){
            sugg_tones.setText("Tone1");
        }else if(get_tone_number == 1){
            sugg_tones.setText("Tone2");
        }else if(get_tone_number == 2){
            sugg_tones.setText("Tone3");
        }else if(get_tone_number == 3){
            sugg_tones.setText("Tone4");
        }else if(get_tone_number == 4){
            sugg_tones.setText("Tone5");
        }else if(get_tone_number == 5){
            sugg_tones.setText("Tone6");
        }else if(get_tone_number == 6){
            sugg_tones.setText("Tone7");
        }
        //suggestion message
        YourPreference check_txt = YourPreference.getInstance(this);
        // Only zero versus nonzero matters here; the PIN itself is never shown.
        if (check_txt.getData("password") == 0){
            sugg_pass.setText("PIN has not been set yet");
        }else if (check_txt.getData("password") != 0){
            sugg_pass.setText("PIN is set");
        }
        //Pass Action
        pass_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh view and popup are built on every tap, so the view fields below always
                // point at the newest popup.
                LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
                View pass_v = inflater.inflate(R.layout.popup_dialog, null);
                cancel = pass_v.findViewById(R.id.cancel);
                txt_edit = pass_v.findViewById(R.id.txt_edit);
                checkBox = pass_v.findViewById(R.id.checkBox1);
                //setCheckBox
                YourPreference check_pre = YourPreference.getInstance(Settings.this);
                // Removal needs an existing PIN, so the checkbox can only be ticked once a nonzero
                // value is stored.
                if (check_pre.getData("password") == 0){checkBox.setEnabled(false);}
                else if (check_pre.getData("password") != 0){
                    checkBox.setEnabled(true);
                }
                //To remove password
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Ticking only warns when no PIN exists; the actual removal happens on
                        // Enter in the key listener.
                        if (checkBox.isChecked()) {
                            save_pass = YourPreference.getInstance(Settings.this);
                            int stored_pass = save_pass.getData("password");
                            if (stored_pass== 0) {
                                Toast.makeText(Settings.this, "PIN is not set yet",Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
                });
                //close popup window and keyboard on cancel
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // toggleSoftInput flips the keyboard state, so this hides the keyboard
                        // that was forced open when the popup appeared.
                        if (password_window != null && password_window.isShowing()) {
                            password_window.dismiss();
                            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                        }
                    }
                });
                ///assighn popup window
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                // The PIN popup takes the full display size; on a 1080 by 1920 screen it is 1080
                // by 1920.
                int width = dm.widthPixels;
                int height = dm.heightPixels;
                password_window =new PopupWindow(pass_v,width,height);
                password_window.setBackgroundDrawable(new ColorDrawable());
                password_window.setOutsideTouchable(false);
                // Focusable so the EditText inside the popup can take keyboard input.
                password_window.setFocusable(true);
                txt_edit.requestFocus();
                // Animations
                Animation a = AnimationUtils.loadAnimation(Settings.this, R.anim.tone_anim);
                // Reset before starting so the entry animation replays from its start on each
                // opening.
                a.reset();
                pass_v.clearAnimation();
                pass_v.startAnimation(a);

                password_window.showAtLocation(pass_v, Gravity.CENTER,0,0);
                // Set here, after the popup is shown, and before any cancel press can use it.
                imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

                //test if pass set

                txt_edit.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // Handling only ACTION_DOWN processes each Enter press once rather than on
                        // both down and up.
                        if (event.getAction() == KeyEvent.ACTION_DOWN){
                            //Enter
                            if (keyCode == KeyEvent.KEYCODE_ENTER){
                                get_pass = txt_edit.getText().toString();
                                // The check counts characters, not value. "123" is rejected here
                                // and the field is cleared, while "0000" passes this check but
                                // reads as 0 below and is refused as Invalid PIN when no PIN
                                // exists.
                                if (get_pass.length()<4){
                                    Toast.makeText(Settings.this,"PIN length should be atlest 4 digits",Toast.LENGTH_SHORT).show();
                                    //Animate Edittext
                                    Animation a = AnimationUtils.loadAnimation(Settings.this, R.anim.edit_txt);
                                    a.reset();
                                    txt_edit.clearAnimation();
                                    txt_edit.startAnimation(a);
                                    txt_edit.setText("");
                                }else {
                                    //test if pass has been set
                                    save_pass = YourPreference.getInstance(Settings.this);
                                    // An entry that does not fit in an int reads as 0: it is refused
                                    // as a new PIN and can't match the stored one.
                                    int txt_pass_int;
                                    try { txt_pass_int = Integer.parseInt(get_pass); } catch (NumberFormatException e) { txt_pass_int = 0; }
                                    // With no PIN stored, Enter saves one; with a PIN stored,
                                    // Enter can only try to remove it.
                                    if (save_pass.getData("password") == 0){
                                        // The PIN is stored as an int, so leading zeros are
                                        // dropped. For example, "0123" and "00123" both save and
                                        // later compare as 123. An entry that reads as 0 (which
                                        // means no PIN) is refused.
                                        if (txt_pass_int == 0){
                                            Toast.makeText(Settings.this,"Invalid PIN",Toast.LENGTH_SHORT).show();
                                            txt_edit.setText("");
                                        }else {
                                            save_pass.saveData("password",txt_pass_int);
                                            Toast.makeText(Settings.this,"PIN code saved successfully",Toast.LENGTH_SHORT).show();
                                            txt_edit.setText("");
                                            // Enabling the checkbox and updating the label lets
                                            // the user remove the new PIN in the same popup
                                            // without reopening it.
                                            checkBox.setEnabled(true);
                                            sugg_pass.setText("PIN is set");
                                        }
                                    }
                                    else {
                                        // check if checkbox is checed to remov password ,if not nothing can be done
                                        if (checkBox.isChecked()){
                                            //if pass equal to setted ,remove it
                                            if (txt_pass_int == save_pass.getData("password")){
                                                // Writing 0 is how a PIN is removed, since every
                                                // check in this class treats 0 as unset.
                                                save_pass.saveData("password",0);
                                                Toast.makeText(Settings.this,"PIN Removed Successfully",Toast.LENGTH_SHORT).show();
                                                txt_edit.setText("");
                                                // Unchecked and disabled again so the next Enter is
                                                // treated as setting a new PIN.
                                                checkBox.setEnabled(false);
                                                checkBox.setChecked(false);
                                                txt_edit.setText(null);
                                                sugg_pass.setText("PIN has not been set yet");
                                            }
                                            else {
                                                // A mismatch keeps the stored PIN, clears the field
                                                // and shakes it.
                                                Toast.makeText(Settings.this,"Wrong PIN",Toast.LENGTH_SHORT).show();
                                                txt_edit.setText("");
                                                //Animate Edittext
                                                Animation a = AnimationUtils.loadAnimation(Settings.this, R.anim.edit_txt);
                                                a.reset();
                                                txt_edit.clearAnimation();
                                                txt_edit.startAnimation(a);
                                            }
                                        }else if (!checkBox.isChecked()){
                                            // With a PIN stored but the box unticked, Enter
                                            // changes nothing and only points the user at the
                                            // checkbox.
                                            Toast.makeText(Settings.this,"Check The CheckBox to Remove Current Password",Toast.LENGTH_SHORT).show();
                                            //Animate CheckBox
                                            Animation a = AnimationUtils.loadAnimation(Settings.this, R.anim.edit_txt);
                                            a.reset();
                                            checkBox.clearAnimation();
                                            checkBox.startAnimation(a);
                                        }
                                    }
                                }
                            }

                        }
                        // Returning false leaves the key event unconsumed, so the EditText still
                        // handles it as usual.
                        return false;
                    }
                });
            }
        });
        //tones Action
        tone_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);

                // Inflated anew on each tap, so the radio group and its listener belong only to
                // this popup.
                View tone_view = inflater.inflate(R.layout.tone_popup, null);
                RadioGroup radioGroup = tone_view.findViewById(R.id.radio_group);


                //assigne popup window
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                int width = dm.widthPixels;
                int height = dm.heightPixels;
                // Smaller than the screen by fixed pixel margins; 1080 by 1920 gives 880 by 1620.
                tone_window =new PopupWindow(tone_view,width-200,height-300);
                tone_window.setBackgroundDrawable(new ColorDrawable());
                tone_window.setOutsideTouchable(false);
                tone_window.setFocusable(true);
                Animation a = AnimationUtils.loadAnimation(Settings.this, R.anim.tone_anim);
                a.reset();
                tone_view.clearAnimation();
                tone_view.startAnimation(a);
                //here see wich one is checked by user
                get_tone = YourPreference.getInstance(Settings.this);
                // Re-reads the stored index so the popup reflects a choice saved earlier in this
                // session.
                get_tone_number = get_tone.get_tone("tone");
                // The stored choice is checked before the listener is attached below, so
                // preselecting it does not save again or dismiss the popup.
                if (get_tone_number == 0){
                    radioGroup.check(R.id.a1);
                }else if (get_tone_number == 1){
                    radioGroup.check(R.id.a2);
                }else if (get_tone_number == 2){
                    radioGroup.check(R.id.a3);
                }else if (get_tone_number == 3){
                    radioGroup.check(R.id.a4);
                }else if (get_tone_number == 4){
                    radioGroup.check(R.id.a5);
                }else if (get_tone_number == 5){
                    radioGroup.check(R.id.a6);
                }else if (get_tone_number == 6){
                    radioGroup.check(R.id.a7);
                }
                tone_window.showAtLocation(tone_view, Gravity.CENTER,0,0);

                //RadioGroup save which one was selected:
                radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        save_tone = YourPreference.getInstance(Settings.this);
                        // Radio ids a1 to a7 map to indexes 0 to 6, the same order the labels use
                        // at startup.
                        if (checkedId == R.id.a1){
                            save_tone.save_tone("tone",0);
                            sugg_tones.setText("Tone1");
                        }else if (checkedId == R.id.a2){
                            save_tone.save_tone("tone",1);
                            sugg_tones.setText("Tone2");
                        }else if (checkedId == R.id.a3){
                            save_tone.save_tone("tone",2);
                            sugg_tones.setText("Tone3");
                        }else if (checkedId == R.id.a4){
                            save_tone.save_tone("tone",3);
                            sugg_tones.setText("Tone4");
                        }else if (checkedId == R.id.a5){
                            save_tone.save_tone("tone",4);
                            sugg_tones.setText("Tone5");
                        }else if (checkedId == R.id.a6){
                            save_tone.save_tone("tone",5);
                            sugg_tones.setText("Tone6");
                        }else if (checkedId == R.id.a7){
                            save_tone.save_tone("tone",6);
                            sugg_tones.setText("Tone7");
                        }

                        // Shown for any checked change, even an id outside the seven mapped ones.
                        Toast.makeText(Settings.this,"Tone Saved",Toast.LENGTH_SHORT).show();

                        // A single tap both saves and closes, so the popup never stays open after
                        // a choice.
                        if (tone_window != null && tone_window.isShowing()){
                            tone_window.dismiss();
                        }
                    }
                });
            }
        });

    }

    public void SelectTone(View v){


    }

    @Override
    public void onBackPressed() {
        // Back first closes an open PIN popup and only otherwise falls through to the default back
        // handling.
        if (password_window != null && password_window.isShowing()){
            password_window.dismiss();
        }else {
        super.onBackPressed();
        }
    }
    /**
     * Builds an interstitial request tagged with a test device id and starts loading; called at
     * startup and after each close.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }
}
