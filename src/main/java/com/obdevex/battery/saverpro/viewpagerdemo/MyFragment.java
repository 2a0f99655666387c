/*
 * Builds one of two battery pages for a pager, chosen by the "current_page" argument. Page 1
 * scales five stored durations (standby, talk, internet, music, video) by the current charge level
 * into hour estimates. Page 2 shows health, temperature, voltage, technology, status, plug state
 * and an estimated remaining capacity. Values come from static ConstantData fields and, when it is
 * not empty, a "battery_details" JSON string in the default shared preferences. The JSON values
 * are written second, so they replace the ConstantData text. Preferences must be loaded, by the
 * one-argument constructor or by onAttach, before onCreateView runs, and arguments must be set
 * before onCreate.
 */
package com.obdevex.battery.saverpro.viewpagerdemo;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obdevex.battery.saverpro.R;
import com.obdevex.battery.saverpro.data.Battery_Details;
import com.obdevex.battery.saverpro.data.ConstantData;

public class MyFragment extends Fragment {
    /**
     * Either 1 or 2, set in onCreate; any other value leaves onCreateView returning null.
     */
    private int mCurrentPage;

    /**
     * Empty string means no saved details, which skips both JSON branches in onCreateView.
     */
    private String strbattery_details = "";
    /**
     * Parsed again from strbattery_details on each page build and not reused between calls.
     */
    private Battery_Details get_battery_details;

    /**
     * Charge level read from ConstantData.btInfo_Data and used as a percentage; page 2 declares a
     * local of the same name and never writes this field.
     */
    private int intLevel;

    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    private Gson gson;

    /**
     * Supplies preferences and resources; set by the one-argument constructor, or by onAttach when
     * still null.
     */
    Activity mainActivity;

    /**
     * Used when the system builds the fragment again; activity, preferences and JSON stay unset
     * until onAttach fills them.
     */
    public MyFragment(){

    }

    /**
     * Preferences and the stored "battery_details" JSON are read once here, so later changes to
     * that preference are not seen by this instance. A fragment that the system builds again
     * through the no-argument constructor reads them in onAttach.
     */
    public MyFragment(Activity mainActivity){
        this.mainActivity=mainActivity;
        preferences = PreferenceManager.getDefaultSharedPreferences(this.mainActivity);
        editor = preferences.edit();
        strbattery_details = preferences.getString("battery_details", "");
        gson = new Gson();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Runs only for a fragment made without an activity, so one made with the one-argument
        // constructor keeps the JSON it read at construction.
        if (mainActivity == null) {
            mainActivity = activity;
            preferences = PreferenceManager.getDefaultSharedPreferences(mainActivity);
            editor = preferences.edit();
            strbattery_details = preferences.getString("battery_details", "");
            gson = new Gson();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must not be null here or this line throws; the pager adapter always sets
        // a bundle. A missing key falls back to page 1.
        mCurrentPage = getArguments().getInt("current_page", 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stays null when mCurrentPage matches neither branch below.
        View v = null;

        if (mCurrentPage == 1) {
            v = inflater.inflate(R.layout.betteryinfo, container, false);

            LinearLayout llstandby = (LinearLayout) v.findViewById(com.dornevel.batterysaverfree.R.id.llstandby);
            LinearLayout llphone = (LinearLayout) v.findViewById(com.dornevel.batterysaverfree.R.id.llphone);
            LinearLayout llnetwork = (LinearLayout) v.findViewById(com.dornevel.batterysaverfree.R.id.llnetwork);
            LinearLayout llmusic = (LinearLayout) v.findViewById(com.dornevel.batterysaverfree.R.id.llmusic);
            LinearLayout llvideo = (LinearLayout) v.findViewById(com.dornevel.batterysaverfree.R.id.llvideo);

            TextView lblstandby = (TextView) v.findViewById(com.dornevel.batterysaverfree.R.id.lblstandby);
            TextView lblphone = (TextView) v.findViewById(com.dornevel.batterysaverfree.R.id.lblphone);
            TextView lblNetwork = (TextView) v.findViewById(com.dornevel.batterysaverfree.R.id.lblNetwork);
            TextView lblmusic = (TextView) v.findViewById(com.dornevel.batterysaverfree.R.id.lblmusic);
            TextView lblvideo = (TextView) v.findViewById(com.dornevel.batterysaverfree.R.id.lblvideo);

            TextView txtstandby = (TextView) v.findViewById(com.dornevel.batterysaverfree.R.id.txtstandby);
            TextView txtphone = (TextView) v.findViewById(com.dornevel.batterysaverfree.R.id.txtphone);
            TextView txtNetwork = (TextView) v.findViewById(com.dornevel.batterysaverfree.R.id.txtNetwork);
            TextView txtMusic = (TextView) v.findViewById(com.dornevel.batterysaverfree.R.id.txtMusic);
            TextView txtVideo = (TextView) v.findViewById(com.dornevel.batterysaverfree.R.id.txtVideo);

            // A flag above 2 adds 10 px of padding above and below each of the five rows; only
            // above 3 are labels and values also enlarged.
            if (ConstantData.devicesize_flag > 2) {
                llstandby.setPadding(0, 10, 0, 10);
                llphone.setPadding(0, 10, 0, 10);
                llnetwork.setPadding(0, 10, 0, 10);
                llmusic.setPadding(0, 10, 0, 10);
                llvideo.setPadding(0, 10, 0, 10);

                if (ConstantData.devicesize_flag > 3) {
                    // getDimension returns pixels, so setTextSize is told they are pixels.
                    lblstandby.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainActivity.getResources().getDimension(R.dimen.text18size));
                    lblphone.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainActivity.getResources().getDimension(R.dimen.text18size));
                    lblNetwork.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainActivity.getResources().getDimension(R.dimen.text18size));
                    lblmusic.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainActivity.getResources().getDimension(R.dimen.text18size));
                    lblvideo.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainActivity.getResources().getDimension(R.dimen.text18size));

                    txtstandby.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainActivity.getResources().getDimension(R.dimen.text18size));
                    txtphone.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainActivity.getResources().getDimension(R.dimen.text18size));
                    txtNetwork.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainActivity.getResources().getDimension(R.dimen.text18size));
                    txtMusic.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainActivity.getResources().getDimension(R.dimen.text18size));
                    txtVideo.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainActivity.getResources().getDimension(R.dimen.text18size));
                }
            }
            // Only standbytime is checked for null, so talktime, internet, music and video must
            // then hold integer strings or parseInt throws NumberFormatException.
            if (ConstantData.standbytime != null) {


                Log.e("ConstantData.standbytime", ConstantData.standbytime + "");
                // btInfo_Data must already be set, since both this branch and the JSON branch read
                // the level from it.
                intLevel = ConstantData.btInfo_Data.getLevel();
                Log.e("intLevel", intLevel + "");
                // Multiplying before dividing keeps precision, and integer division then
                // truncates: "300" at level 45 gives 13500 / 100 = 135 h.
                int standbydisplay = Integer
                        .parseInt(ConstantData.standbytime) * intLevel / 100;

                txtstandby.setText(standbydisplay + " h");

                int phonedisplay = Integer
                        .parseInt(ConstantData.talktime) * intLevel / 100;
                txtphone.setText(phonedisplay + " h");

                int Networkdisplay = Integer
                        .parseInt(ConstantData.internet) * intLevel / 100;
                txtNetwork.setText(Networkdisplay + " h");

                int Musicdisplay = Integer
                        .parseInt(ConstantData.music) * intLevel / 100;
                txtMusic.setText(Musicdisplay + " h");

                int Videodisplay = Integer
                        .parseInt(ConstantData.video) * intLevel / 100;
                Log.e("Videodisplay", ConstantData.video + "");
                Log.e("intLevel", intLevel + "");
                txtVideo.setText(Videodisplay + " h");


            }
            // Runs after the ConstantData branch and rewrites all five values with the same level
            // scaling, so saved details win when both sources exist.
            if (!strbattery_details.equalsIgnoreCase("")) {

                // Each getter used below must return a string of digits, or parseInt throws and
                // the view is not built.
                get_battery_details = gson.fromJson(strbattery_details,
                        Battery_Details.class);
                intLevel = ConstantData.btInfo_Data.getLevel();
                Log.e("intLevel", intLevel + "");
                // Same truncating formula as above: a saved talk time of "20" at level 50 gives
                // 1000 / 100 = 10 h.
                int standbydisplay = Integer
                        .parseInt(get_battery_details.getStandbytime()) * intLevel / 100;
                txtstandby.setText(standbydisplay + " h");

                int phonedisplay = Integer
                        .parseInt(get_battery_details.getTalktime()) * intLevel / 100;
                txtphone.setText(phonedisplay + " h");

                int Networkdisplay = Integer
                        .parseInt(get_battery_details.getInternet()) * intLevel / 100;
                txtNetwork.setText(Networkdisplay + " h");

                int Musicdisplay = Integer
                        .parseInt(get_battery_details.getMusic()) * intLevel / 100;
                txtMusic.setText(Musicdisplay + " h");

                int Videodisplay = Integer
                        .parseInt(get_battery_details.getVideo()) * intLevel / 100;
                Log.e("Videodisplay", ConstantData.video + "");
                Log.e("intLevel", intLevel + "");
                txtVideo.setText(Videodisplay + " h");

            }
        }

        // Status page, independent of the first branch since mCurrentPage holds one value.
        if (mCurrentPage == 2) {
            v = inflater.inflate(R.layout.betterystatus, container, false);

            LinearLayout llhealth = (LinearLayout) v.findViewById(com.dornevel.batterysaverfree.R.id.llhealth);
            LinearLayout llcurrentbattery = (LinearLayout) v.findViewById(com.dornevel.batterysaverfree.R.id.llcurrentbattery);
            LinearLayout lltempture = (LinearLayout) v.findViewById(com.dornevel.batterysaverfree.R.id.lltempture);
            LinearLayout llvoltage = (LinearLayout) v.findViewById(com.dornevel.batterysaverfree.R.id.llvoltage);
            LinearLayout lltechnology = (LinearLayout) v.findViewById(com.dornevel.batterysaverfree.R.id.lltechnology);
            LinearLayout llstatus = (LinearLayout) v.findViewById(com.dornevel.batterysaverfree.R.id.llstatus);
            LinearLayout llplugged = (LinearLayout) v.findViewById(com.dornevel.batterysaverfree.R.id.llplugged);

            ImageView imgstatus = (ImageView) v.findViewById(com.dornevel.batterysaverfree.R.id.imgstatus);

            TextView lblhealth = (TextView) v.findViewById(com.dornevel.batterysaverfree.R.id.lblhealth);
            TextView lblcurrentbattery = (TextView) v
                    .findViewById(com.dornevel.batterysaverfree.R.id.lblcurrentbattery);
            TextView lbltemperature = (TextView) v.findViewById(com.dornevel.batterysaverfree.R.id.lbltemperature);
            TextView lblvoltage = (TextView) v.findViewById(com.dornevel.batterysaverfree.R.id.lblvoltage);
            TextView lbltechonlogy = (TextView) v.findViewById(com.dornevel.batterysaverfree.R.id.lbltechonlogy);
            TextView lblstatus = (TextView) v.findViewById(com.dornevel.batterysaverfree.R.id.lblstatus);
            TextView lblplugged = (TextView) v.findViewById(com.dornevel.batterysaverfree.R.id.lblplugged);

            TextView txthealth = (TextView) v.findViewById(com.dornevel.batterysaverfree.R.id.txthealth);
            TextView txtcrntbattery = (TextView) v.findViewById(com.dornevel.batterysaverfree.R.id.txtcrntbattery);
            TextView txttemperature = (TextView) v.findViewById(com.dornevel.batterysaverfree.R.id.txttemperature);
            TextView txtvoltage = (TextView) v.findViewById(com.dornevel.batterysaverfree.R.id.txtvoltage);
            TextView txttechonlogy = (TextView) v.findViewById(com.dornevel.batterysaverfree.R.id.txttechonlogy);
            TextView txtstatus = (TextView) v.findViewById(com.dornevel.batterysaverfree.R.id.txtstatus);
            TextView txtplugged = (TextView) v.findViewById(com.dornevel.batterysaverfree.R.id.txtplugged);

            // Same sizing rules as page 1, applied to the seven status rows.
            if (ConstantData.devicesize_flag > 2) {
                llhealth.setPadding(0, 10, 0, 10);
                llcurrentbattery.setPadding(0, 10, 0, 10);
                lltempture.setPadding(0, 10, 0, 10);
                llvoltage.setPadding(0, 10, 0, 10);
                lltechnology.setPadding(0, 10, 0, 10);
                llstatus.setPadding(0, 10, 0, 10);
                llplugged.setPadding(0, 10, 0, 10);


                if (ConstantData.devicesize_flag > 3) {
                    lblhealth.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainActivity.getResources().getDimension(R.dimen.text18size));
                    lblcurrentbattery.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainActivity.getResources().getDimension(R.dimen.text18size));
                    lbltemperature.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainActivity.getResources().getDimension(R.dimen.text18size));
                    lblvoltage.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainActivity.getResources().getDimension(R.dimen.text18size));
                    lbltechonlogy.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainActivity.getResources().getDimension(R.dimen.text18size));
                    lblstatus.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainActivity.getResources().getDimension(R.dimen.text18size));
                    lblplugged.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainActivity.getResources().getDimension(R.dimen.text18size));

                    txthealth.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainActivity.getResources().getDimension(R.dimen.text18size));
                    txtcrntbattery.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainActivity.getResources().getDimension(R.dimen.text18size));
                    txttemperature.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainActivity.getResources().getDimension(R.dimen.text18size));
                    txtvoltage.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainActivity.getResources().getDimension(R.dimen.text18size));
                    txttechonlogy.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainActivity.getResources().getDimension(R.dimen.text18size));
                    txtstatus.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainActivity.getResources().getDimension(R.dimen.text18size));
                    txtplugged.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainActivity.getResources().getDimension(R.dimen.text18size));
                }
            }

            // Integer codes are turned into text by looking up their decimal string in
            // ConstantData tables; for example, health 2 is looked up under the key "2".
            int inthealth = ConstantData.btInfo_Data.getHealth();
            String strhealth = ConstantData.bat_health_hashTable.get(inthealth
                    + "");

            int Temperature = ConstantData.btInfo_Data.getTemperature();
            // Raw temperature is divided by 10 and then suffixed with the Celsius sign, so 325
            // becomes "32.5℃".
            float fltTemperature = Temperature / 10f;
            String strTemperature = fltTemperature + "\u2103";

            int intvoltage = ConstantData.btInfo_Data.getVoltage();
            // Voltage is shown as the raw integer with an "mV" suffix, e.g. 4123 gives "4123mV".
            String strtvoltage = intvoltage + "mV";

            String strtechonlogy = ConstantData.btInfo_Data.getTechnology();
            // This local shadows the field and feeds only the capacity estimate below.
            int intLevel = ConstantData.btInfo_Data.getLevel();

            int intstatus = ConstantData.btInfo_Data.getStatus();
            String strstatus = ConstantData.bat_status_hashTable.get(intstatus
                    + "");


            // strstatus must not be null here; CHARGING or FULL, in any letter case, selects one
            // image and any other status selects the other.
            if(strstatus.equalsIgnoreCase("CHARGING")||strstatus.equalsIgnoreCase("FULL"))
                   {
                imgstatus.setImageResource(R.drawable.switcher_layout);
            }
            else{
                imgstatus.setImageResource(R.drawable.task_killer);
            }

            int intplugged = ConstantData.btInfo_Data.getPlugged();
            String strplugged = ConstantData.bat_plugged_hashTable
                    .get(intplugged + "");


            // The default text stays only when neither capacity source exists; otherwise
            // ConstantData overwrites it and saved JSON overwrites that.
            txtcrntbattery.setText("Unknown mAH");

            if (ConstantData.batterymAH != null) {

                // Remaining capacity is full capacity times level over 100, truncated: 3000 at
                // level 67 gives 201000 / 100 = 2010 mAH.
                int calulatemAH = Integer
                        .parseInt(ConstantData.batterymAH) * intLevel / 100;

                txtcrntbattery.setText(calulatemAH + "mAH");
            }
            if (!strbattery_details.equalsIgnoreCase("")) {

                get_battery_details = gson.fromJson(strbattery_details,
                        Battery_Details.class);

                // The saved capacity string must parse as an int; the result replaces the
                // ConstantData estimate set just above.
                int calulatemAH = Integer
                        .parseInt(get_battery_details.getBatterymAH()) * intLevel / 100;

                txtcrntbattery.setText(calulatemAH + "mAH");
            }
            // These six values are filled whatever the size flag or saved JSON, straight from the
            // lookups and formatting done above.
            txthealth.setText(strhealth);
            txttemperature.setText(strTemperature);
            txtvoltage.setText(strtvoltage);
            txttechonlogy.setText(strtechonlogy);
            txtstatus.setText(strstatus);
            txtplugged.setText(strplugged);


        }
        return v;
    }
}
