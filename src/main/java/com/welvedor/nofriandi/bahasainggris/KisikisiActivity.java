/*
 * Shows a fixed table of 303 numbered English and Indonesian word pairs in a list under a header
 * row, reads an entry's English text aloud in a UK voice when its row is tapped, and runs two ads
 * around the list. onCreate builds everything in one order: it requests an interstitial ad first,
 * fills the items array, starts text-to-speech, wires the click handler, attaches the header and
 * the adapter, and finally adds a banner ad. The interstitialAd and textToSpeech fields are shared
 * between onCreate and later callbacks. Pressing back goes through showAdAndFinish, which may show
 * the interstitial before finishing, and onDestroy releases the speech engine.
 */
package com.welvedor.nofriandi.bahasainggris;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Locale;

import noftastudio.nofiandi.panduanbahasainggris.R;

public class KisikisiActivity extends AppCompatActivity {

    /**
     * Speech engine created in onCreate and used by the row click listener. It stays null until
     * onCreate reaches its construction, which is why onDestroy checks for null before releasing
     * it.
     */
    TextToSpeech textToSpeech;

    /**
     * List found in the inflated layout. It gets one header view, so its positions run one ahead
     * of the indexes into the items array.
     */
    ListView listView;

    /**
     * Created in setupInterstitialAd and read by loadAdRequest and showAdAndFinish. Those two rely
     * on setupInterstitialAd having run first, as onCreate arranges before doing anything else.
     */
    InterstitialAd interstitialAd;

    /**
     * Creates the interstitial and starts its first load. The ad unit id comes from decrypting the
     * banner_id string resource with interstitialKey. If decryption or setAdUnitId throws, the
     * exception is only printed and no load is requested. interstitialAd is assigned before the
     * try, so showAdAndFinish never meets a null field either way.
     */
    public void setupInterstitialAd() {
        interstitialAd = new InterstitialAd(KisikisiActivity.this);
        try {
            // the ad unit id is decrypted before use
            interstitialAd.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().interstitialKey,getString(R.string.banner_id)));
            // Sits inside the try so that no load is requested when the ad unit id could not be
            // set.
            loadAdRequest();
        } catch(Exception ex) {ex.printStackTrace();}
    }

    /**
     * Requests an interstitial with a default AdRequest, building a fresh request on each call.
     * Loading is asynchronous, so isLoaded in showAdAndFinish only reports true once some earlier
     * request has finished.
     */
    public void loadAdRequest() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * There are two exits. If the check on interstitialAd fails, the next ad is requested and the
     * activity finishes at once. Otherwise the listener is attached after the call on
     * interstitialAd, and its onAdClosed() callback is what reloads and finishes.
     */
    public void showAdAndFinish() {
        if(interstitialAd.isLoaded()) {
            interstitialAd.show();
            // The listener is attached on every show and replaces any earlier one. The ad is
            // already on screen when it is attached, and the activity stays open until onAdClosed
            // runs.
            interstitialAd.setAdListener(new AdListener() {
                // Left empty because showing happens only from showAdAndFinish, never as a
                // reaction to a finished load.
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdClosed() {
                    loadAdRequest();
                    finish();
                }
            });
        } else {
            // The ad is not loaded yet, either because a request is still in flight or because
            // none succeeded. A new request is started and the activity closes without showing
            // anything.
            loadAdRequest();
            finish();
        }
    }

    /**
     * Replaces the default back behaviour without calling super, so back never closes the activity
     * by itself. Closing happens only through the finish calls in showAdAndFinish.
     */
    @Override
    public void onBackPressed() {
        showAdAndFinish();
    }

    @Override
    protected void onDestroy() {
        // textToSpeech is still null if onCreate stopped before creating the engine, so this check
        // keeps onDestroy from throwing a NullPointerException.
        if (textToSpeech != null) {
            textToSpeech.stop();
            // stop ends any speech in progress, then shutdown releases the engine. The instance
            // must not be used after shutdown, so stop has to come first.
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise find
        // nothing.
        setContentView(R.layout.activity_kisikisi);

        // Runs first so the interstitial starts loading while the rest of the screen is built, and
        // so interstitialAd exists before any back press can reach showAdAndFinish.
        setupInterstitialAd();

        listView = (ListView) findViewById(R.id.listView1);

        // Single choice mode lets at most one row be checked at a time, so tapping another row
        // moves the check to it.
        listView.setChoiceMode(
                ListView.CHOICE_MODE_SINGLE);

        // The length must equal the number of assignments below: 303 slots, indexes 0 to 302, all
        // of them filled. A larger array would leave null slots for the adapter and the click
        // handler. A smaller one would throw ArrayIndexOutOfBoundsException at the first index
        // past its end.
        final PhraseItem[] items = new PhraseItem[303];

        // Each entry passes a display number one greater than its array index, then an English
        // word, then its Indonesian meaning, and every string ends in a tab character. For
        // example, index 0 carries number 1 and the word Accident.
        items[0] = new PhraseItem("1\t","Accident\t","Kecelakaan\t");
        items[1] = new PhraseItem("2\t","Address\t","Alamat\t");
        items[2] = new PhraseItem("3\t","After\t","Setelah\t");
        items[3] = new PhraseItem("4\t","Ago\t","Lalu\t");
        items[4] = new PhraseItem("5\t","Air\t","Udara\t");
        items[5] = new PhraseItem("6\t","Airport\t","Bandara\t");
        items[6] = new PhraseItem("7\t","Already\t","Sudah\t");
        items[7] = new PhraseItem("8\t","Always\t","Selalu\t");
        items[8] = new PhraseItem("9\t","And\t","Dan\t");
        items[9] = new PhraseItem("10\t","Angry\t","Marah\t");
        items[10] = new PhraseItem("11\t","Answer\t","Menjawab\t");
        // Entries are not deduplicated. Answer appears at indexes 10 and 11 with two different
        // Indonesian meanings, and both rows are listed.
        items[11] = new PhraseItem("12\t","Answer\t","Jawaban\t");
        items[12] = new PhraseItem("13\t","Arrive\t","Tiba\t");
        items[13] = new PhraseItem("14\t","Articles\t","Artikel\t");
        items[14] = new PhraseItem("15\t","Aunt\t","Bibi\t");
        items[15] = new PhraseItem("16\t","Back\t","Kembali\t");
        items[16] = new PhraseItem("17\t","Bad\t","Buruk\t");
        items[17] = new PhraseItem("18\t","Bag\t","Tas\t");
        items[18] = new PhraseItem("19\t","Basket\t","Keranjang\t");
        items[19] = new PhraseItem("20\t","Because\t","Karena\t");
        items[20] = new PhraseItem("21\t","Bed\t","Tempat tidur\t");
        items[21] = new PhraseItem("22\t","Beef\t","Daging sapi\t");
        items[22] = new PhraseItem("23\t","Before\t","Sebelum\t");
        items[23] = new PhraseItem("24\t","Between\t","Di antara\t");
        items[24] = new PhraseItem("25\t","Big\t","Besar\t");
        items[25] = new PhraseItem("26\t","Bike\t","Sepeda\t");
        items[26] = new PhraseItem("27\t","Bird\t","Burung\t");
        items[27] = new PhraseItem("28\t","Birthday\t","Ulang tahun\t");
        items[28] = new PhraseItem("29\t","Blue\t","Biru\t");
        items[29] = new PhraseItem("30\t","Book\t","Buku\t");
        items[30] = new PhraseItem("31\t","Boring\t","Bosan\t");
        items[31] = new PhraseItem("32\t","Born\t","Lahir\t");
        items[32] = new PhraseItem("33\t","Borrow\t","Meminjam\t");
        items[33] = new PhraseItem("34\t","Bottle\t","Botol\t");
        items[34] = new PhraseItem("35\t","Box\t","Kotak\t");
        items[35] = new PhraseItem("36\t","Brave\t","Berani\t");
        items[36] = new PhraseItem("37\t","Bridge\t","Jembatan\t");
        items[37] = new PhraseItem("38\t","Bring\t","Membawa\t");
        items[38] = new PhraseItem("39\t","Brother\t","Saudara lelaki\t");
        items[39] = new PhraseItem("40\t","Bus\t","Bus\t");
        items[40] = new PhraseItem("41\t","Busy\t","Sibuk\t");
        items[41] = new PhraseItem("42\t","But\t","Tapi\t");
        items[42] = new PhraseItem("43\t","Butter\t","Mentega\t");
        items[43] = new PhraseItem("44\t","Buy\t","Membeli\t");
        items[44] = new PhraseItem("45\t","Cage\t","Kandang\t");
        items[45] = new PhraseItem("46\t","Cake\t","Kue\t");
        items[46] = new PhraseItem("47\t","Can\t","Bisa, dapat\t");
        items[47] = new PhraseItem("48\t","Car\t","Mobil\t");
        items[48] = new PhraseItem("49\t","Careful\t","Berhati-hati\t");
        items[49] = new PhraseItem("50\t","Cat\t","Kucing\t");
        items[50] = new PhraseItem("51\t","Cellar\t","Ruangan bawah tanah\t");
        items[51] = new PhraseItem("52\t","Cheap\t","Murah\t");
        items[52] = new PhraseItem("53\t","Child\t","Anak\t");
        items[53] = new PhraseItem("54\t","Children\t","Anak-anak\t");
        items[54] = new PhraseItem("55\t","Clean\t","Membersihkan\t");
        items[55] = new PhraseItem("56\t","Climb\t","Memanjat\t");
        items[56] = new PhraseItem("57\t","Coffee\t","Kopi\t");
        items[57] = new PhraseItem("58\t","Cold\t","Dingin\t");
        items[58] = new PhraseItem("59\t","Collect\t","Mengumpulkan\t");
        items[59] = new PhraseItem("60\t","Come\t","Datang\t");
        items[60] = new PhraseItem("61\t","Comic\t","Komik\t");
        items[61] = new PhraseItem("62\t","Cook\t","Memasak\t");
        items[62] = new PhraseItem("63\t","Cost\t","Biaya, harga\t");
        items[63] = new PhraseItem("64\t","Count\t","Menghitung\t");
        items[64] = new PhraseItem("65\t","Country\t","Negara\t");
        items[65] = new PhraseItem("66\t","Day\t","Hari\t");
        items[66] = new PhraseItem("67\t","Desk\t","Meja\t");
        items[67] = new PhraseItem("68\t","Dinner\t","Makan malam\t");
        items[68] = new PhraseItem("69\t","Do\t","Melakukan\t");
        items[69] = new PhraseItem("70\t","Doctor\t","Dokter\t");
        items[70] = new PhraseItem("71\t","Dog\t","Anjing\t");
        items[71] = new PhraseItem("72\t","Draw\t","Menggambar\t");
        items[72] = new PhraseItem("73\t","Drink\t","Minum\t");
        items[73] = new PhraseItem("74\t","Early\t","Awal, Dini, Sebelum waktunya\t");
        items[74] = new PhraseItem("75\t","Easy\t","Mudah\t");
        items[75] = new PhraseItem("76\t","Eat\t","Makan\t");
        items[76] = new PhraseItem("77\t","Enough \t","Cukup\t");
        items[77] = new PhraseItem("78\t","Evening\t","Malam\t");
        items[78] = new PhraseItem("79\t","Ever\t","Pernah\t");
        items[79] = new PhraseItem("80\t","Every\t","Setiap\t");
        items[80] = new PhraseItem("81\t","Except\t","Kecuali\t");
        items[81] = new PhraseItem("82\t","Exercise\t","Latihan\t");
        items[82] = new PhraseItem("83\t","Explain\t","Menjelaskan\t");
        items[83] = new PhraseItem("84\t","Farm\t","Peternakan\t");
        items[84] = new PhraseItem("85\t","Fast\t","Cepat\t");
        items[85] = new PhraseItem("86\t","Father\t","Ayah\t");
        items[86] = new PhraseItem("87\t","feel\t","Perasaan\t");
        items[87] = new PhraseItem("88\t","Film\t","Film\t");
        items[88] = new PhraseItem("89\t","Find\t","Menemukan\t");
        items[89] = new PhraseItem("90\t","Fire\t","Api\t");
        items[90] = new PhraseItem("91\t","Floor\t","Lantai\t");
        items[91] = new PhraseItem("92\t","Flower\t","Bunga\t");
        items[92] = new PhraseItem("93\t","Fly\t","Terbang\t");
        items[93] = new PhraseItem("94\t","Football\t","Sepakbola\t");
        items[94] = new PhraseItem("95\t","Forest\t","Hutan\t");
        items[95] = new PhraseItem("96\t","Forget\t","Lupa\t");
        items[96] = new PhraseItem("97\t","Four\t","Empat\t");
        items[97] = new PhraseItem("98\t","Fresh\t","Segar\t");
        items[98] = new PhraseItem("99\t","Friday\t","Jumat\t");
        items[99] = new PhraseItem("100\t","Fridge\t","Lemari es, kulkas\t");
        items[100] = new PhraseItem("101\t","Friend\t","Teman\t");
        items[101] = new PhraseItem("102\t","Friendly\t","Ramah\t");
        items[102] = new PhraseItem("103\t","Frog\t","Katak\t");
        items[103] = new PhraseItem("104\t","From\t","Dari\t");
        items[104] = new PhraseItem("105\t","Front\t","Depan\t");
        items[105] = new PhraseItem("106\t","Fruit\t","Buah\t");
        items[106] = new PhraseItem("107\t","Funny\t","Lucu\t");
        items[107] = new PhraseItem("108\t","Garden\t","Kebun\t");
        items[108] = new PhraseItem("109\t","Get\t","Mendapatkan\t");
        items[109] = new PhraseItem("110\t","Girl\t","Gadis\t");
        items[110] = new PhraseItem("111\t","Give\t","Memberikan\t");
        items[111] = new PhraseItem("112\t","Glasses\t","Kacamata\t");
        items[112] = new PhraseItem("113\t","Go\t","Pergi\t");
        items[113] = new PhraseItem("114\t","Gold\t","Emas\t");
        items[114] = new PhraseItem("115\t","Good\t","Bagus\t");
        items[115] = new PhraseItem("116\t","Grape\t","Anggur\t");
        items[116] = new PhraseItem("117\t","Great\t","Hebat\t");
        items[117] = new PhraseItem("118\t","Green\t","Hijau\t");
        items[118] = new PhraseItem("119\t","Guitar\t","Gitar\t");
        items[119] = new PhraseItem("120\t","Hair\t","Rambut\t");
        items[120] = new PhraseItem("121\t","Hand\t","Tangan\t");
        items[121] = new PhraseItem("122\t","Happy\t","Bahagia\t");
        items[122] = new PhraseItem("123\t","Have\t","Memiliki, mempunyai\t");
        items[123] = new PhraseItem("124\t","He\t","Dia (Laki-laki)\t");
        items[124] = new PhraseItem("125\t","Help\t","Menolong, membantu\t");
        items[125] = new PhraseItem("126\t","Here\t","Di sini\t");
        items[126] = new PhraseItem("127\t","His\t","Dia\t");
        items[127] = new PhraseItem("128\t","History\t","Sejarah\t");
        items[128] = new PhraseItem("129\t","Hit\t","Menabrak, memukul\t");
        items[129] = new PhraseItem("130\t","holiday\t","Liburan\t");
        items[130] = new PhraseItem("131\t","Home\t","Rumah\t");
        items[131] = new PhraseItem("132\t","Homework\t","PR\t");
        items[132] = new PhraseItem("133\t","Hot\t","Panas\t");
        items[133] = new PhraseItem("134\t","Hours\t","Jam\t");
        items[134] = new PhraseItem("135\t","House\t","Rumah\t");
        items[135] = new PhraseItem("136\t","How\t","Bagaimana, berapa\t");
        items[136] = new PhraseItem("137\t","Idea\t","Ide\t");
        items[137] = new PhraseItem("138\t","Invite\t","Mengundang\t");
        items[138] = new PhraseItem("139\t","Job\t","Pekejaan\t");
        items[139] = new PhraseItem("140\t","July\t","Juli\t");
        items[140] = new PhraseItem("141\t","Jump\t","Melompat\t");
        items[141] = new PhraseItem("142\t","Ketchup\t","Kecap\t");
        items[142] = new PhraseItem("143\t","Kitchen\t","Dapur\t");
        items[143] = new PhraseItem("144\t","Knife\t","Pisau\t");
        items[144] = new PhraseItem("145\t","Lake\t","Danau\t");
        items[145] = new PhraseItem("146\t","Last\t","Yang lalu, terakhir\t");
        items[146] = new PhraseItem("147\t","Late\t","Terlambat\t");
        items[147] = new PhraseItem("148\t","Learn\t","Belajar\t");
        items[148] = new PhraseItem("149\t","Left\t","Kiri, tersisa\t");
        items[149] = new PhraseItem("150\t","Lend\t","Meminjam\t");
        items[150] = new PhraseItem("151\t","Lessons\t","Pelajaran\t");
        items[151] = new PhraseItem("152\t","Listen\t","Mendengarkan\t");
        items[152] = new PhraseItem("153\t","Live\t","Tinggal\t");
        items[153] = new PhraseItem("154\t","Look\t","Melihat\t");
        items[154] = new PhraseItem("155\t","Lost\t","Kehilangan\t");
        items[155] = new PhraseItem("156\t","Low\t","Rendah\t");
        items[156] = new PhraseItem("157\t","Lucky\t","Beruntung\t");
        items[157] = new PhraseItem("158\t","Magazine\t","Majalah\t");
        items[158] = new PhraseItem("159\t","Make\t","Membuat\t");
        items[159] = new PhraseItem("160\t","Many\t","Banyak\t");
        items[160] = new PhraseItem("161\t","Match\t","Pertandingan\t");
        items[161] = new PhraseItem("162\t","Meet\t","Bertemu\t");
        items[162] = new PhraseItem("163\t","Milk\t","Susu\t");
        items[163] = new PhraseItem("164\t","Mine\t","Milikku\t");
        items[164] = new PhraseItem("165\t","Minute\t","Menit\t");
        items[165] = new PhraseItem("166\t","Monday\t","Senin\t");
        items[166] = new PhraseItem("167\t","Money\t","Uang\t");
        items[167] = new PhraseItem("168\t","Month\t","Bulan\t");
        items[168] = new PhraseItem("169\t","More\t","Lagi, lebih\t");
        items[169] = new PhraseItem("170\t","Morning\t","Pagi\t");
        items[170] = new PhraseItem("171\t","Mother\t","Ibu\t");
        items[171] = new PhraseItem("172\t","Museum\t","Museum\t");
        items[172] = new PhraseItem("173\t","Music\t","Musik\t");
        items[173] = new PhraseItem("174\t","Nearly\t","Hampir, nyaris\t");
        items[174] = new PhraseItem("175\t","Need\t","Membutuhkan\t");
        items[175] = new PhraseItem("176\t","Never\t","Tidak pernah\t");
        items[176] = new PhraseItem("177\t","New\t","Baru\t");
        items[177] = new PhraseItem("178\t","Next\t","Berikutnya, yang akan datang\t");
        items[178] = new PhraseItem("179\t","Night\t","Malam hari\t");
        items[179] = new PhraseItem("180\t","Noise\t","Suara, kebisingan\t");
        items[180] = new PhraseItem("181\t","Not\t","Tidak\t");
        items[181] = new PhraseItem("182\t","Now\t","Sekarang\t");
        items[182] = new PhraseItem("183\t","Office\t","Kantor\t");
        items[183] = new PhraseItem("184\t","Often\t","Sering\t");
        items[184] = new PhraseItem("185\t","Oil\t","Minyak\t");
        items[185] = new PhraseItem("186\t","Once\t","Sekali\t");
        items[186] = new PhraseItem("187\t","Open\t","Membuka\t");
        items[187] = new PhraseItem("188\t","Or\t","Atau\t");
        items[188] = new PhraseItem("189\t","Our class\t","Kelas kami\t");
        items[189] = new PhraseItem("190\t","Outside\t","Di luar\t");
        items[190] = new PhraseItem("191\t","Painter\t","pelukis\t");
        items[191] = new PhraseItem("192\t","Paper\t","Kertas\t");
        items[192] = new PhraseItem("193\t","Parents\t","Orang tua\t");
        items[193] = new PhraseItem("194\t","Party\t","Pesta\t");
        items[194] = new PhraseItem("195\t","Pen\t","Pena\t");
        items[195] = new PhraseItem("196\t","Pencil\t","Pensil \t");
        items[196] = new PhraseItem("197\t","People\t","Orang\t");
        items[197] = new PhraseItem("198\t","Physics\t","Fisika\t");
        items[198] = new PhraseItem("199\t","Picture\t","Gambar\t");
        items[199] = new PhraseItem("200\t","Plane\t","Pesawat\t");
        items[200] = new PhraseItem("201\t","Play\t","Bermain\t");
        items[201] = new PhraseItem("202\t","Police\t","Polisi\t");
        items[202] = new PhraseItem("203\t","Power\t","Kekuasaan, kekuatan\t");
        items[203] = new PhraseItem("204\t","Prepare\t","Menyiapkan\t");
        items[204] = new PhraseItem("205\t","Price\t","Harga\t");
        items[205] = new PhraseItem("206\t","Rain\t","Hujan\t");
        items[206] = new PhraseItem("207\t","Read\t","Membaca\t");
        items[207] = new PhraseItem("208\t","Red\t","Merah\t");
        items[208] = new PhraseItem("209\t","Remember\t","Mengingat\t");
        items[209] = new PhraseItem("210\t","Rent\t","Sewa, Rental\t");
        items[210] = new PhraseItem("211\t","Repair\t","Memperbaiki\t");
        items[211] = new PhraseItem("212\t","Result\t","Hasil\t");
        items[212] = new PhraseItem("213\t","Right\t","Kanan, tepat, benar\t");
        items[213] = new PhraseItem("214\t","River\t","Sungai\t");
        items[214] = new PhraseItem("215\t","Roof\t","Atap\t");
        items[215] = new PhraseItem("216\t","Room\t","Kamar, ruangan\t");
        items[216] = new PhraseItem("217\t","Sail\t","Berlayar\t");
        items[217] = new PhraseItem("218\t","Saturday\t","Sabtu\t");
        items[218] = new PhraseItem("219\t","Save\t","Menyimpan\t");
        items[219] = new PhraseItem("220\t","Say\t","Mengatakan, menyapa\t");
        items[220] = new PhraseItem("221\t","School\t","Sekolah\t");
        items[221] = new PhraseItem("222\t","Sea\t","Laut\t");
        items[222] = new PhraseItem("223\t","See\t","Melihat\t");
        items[223] = new PhraseItem("224\t","Seldom\t","Jarang\t");
        items[224] = new PhraseItem("225\t","Send\t","Mengirim\t");
        items[225] = new PhraseItem("226\t","She\t","Dia (Perempuan)\t");
        items[226] = new PhraseItem("227\t","Shoes\t","Sepatu\t");
        items[227] = new PhraseItem("228\t","Shop\t","Toko\t");
        items[228] = new PhraseItem("229\t","Silver\t","Perak\t");
        items[229] = new PhraseItem("230\t","Sing\t","Bernyanyi\t");
        items[230] = new PhraseItem("231\t","Sister\t","Kakak, Saudara perempuan\t");
        items[231] = new PhraseItem("232\t","Sit\t","Duduk\t");
        items[232] = new PhraseItem("233\t","Small\t","Kecil\t");
        items[233] = new PhraseItem("234\t","Smoke\t","Merokok\t");
        items[234] = new PhraseItem("235\t","Snake\t","Ular\t");
        items[235] = new PhraseItem("236\t","So\t","Jadi\t");
        items[236] = new PhraseItem("237\t","Song\t","Lagu\t");
        items[237] = new PhraseItem("238\t","Souvenir\t","Suvenir\t");
        items[238] = new PhraseItem("239\t","Speak\t","Berbicara\t");
        items[239] = new PhraseItem("240\t","Spider\t","Laba-laba\t");
        items[240] = new PhraseItem("241\t","Sport\t","Olahraga\t");
        items[241] = new PhraseItem("242\t","Spring\t","Musim semi\t");
        items[242] = new PhraseItem("243\t","Stairs\t","Tangga\t");
        items[243] = new PhraseItem("244\t","Street\t","Jalan\t");
        items[244] = new PhraseItem("245\t","Student\t","Siswa, mahasiswa\t");
        items[245] = new PhraseItem("246\t","Sugar\t","Gula\t");
        items[246] = new PhraseItem("247\t","Suitcase\t","Koper\t");
        items[247] = new PhraseItem("248\t","Summer\t","Musim panas\t");
        items[248] = new PhraseItem("249\t","Sunday\t","Minggu\t");
        items[249] = new PhraseItem("250\t","Sweet\t","Manis\t");
        items[250] = new PhraseItem("251\t","Swim\t","Berenang\t");
        items[251] = new PhraseItem("252\t","Table\t","Meja\t");
        items[252] = new PhraseItem("253\t","Take\t","Mengambil\t");
        items[253] = new PhraseItem("254\t","Tall\t","Tinggi\t");
        items[254] = new PhraseItem("255\t","Teacher\t","Guru\t");
        items[255] = new PhraseItem("256\t","Tell\t","Memberi tahu, mengatakan\t");
        items[256] = new PhraseItem("257\t","Test\t","Tes\t");
        items[257] = new PhraseItem("258\t","Their\t","Mereka\t");
        items[258] = new PhraseItem("259\t","Them\t","Mereka\t");
        items[259] = new PhraseItem("260\t","They\t","Mereka\t");
        items[260] = new PhraseItem("261\t","This\t","Ini\t");
        items[261] = new PhraseItem("262\t","Three\t","Tiga\t");
        items[262] = new PhraseItem("263\t","Time\t","Waktu\t");
        items[263] = new PhraseItem("264\t","Today\t","Hari ini\t");
        items[264] = new PhraseItem("265\t","Tomato\t","Tomat\t");
        items[265] = new PhraseItem("266\t","Tomorrow\t","Besok\t");
        items[266] = new PhraseItem("267\t","Tonight\t","Malam ini\t");
        items[267] = new PhraseItem("268\t","Train\t","Kereta\t");
        items[268] = new PhraseItem("269\t","Travel\t","Perjalanan, bepergian\t");
        items[269] = new PhraseItem("270\t","Trumpet\t","Terompet\t");
        items[270] = new PhraseItem("271\t","Two\t","Dua\t");
        items[271] = new PhraseItem("272\t","Uncle\t","Paman\t");
        items[272] = new PhraseItem("273\t","Until\t","Sampai\t");
        items[273] = new PhraseItem("274\t","Upload\t","Mengunggah\t");
        items[274] = new PhraseItem("275\t","Usually\t","Biasanya\t");
        items[275] = new PhraseItem("276\t","Very\t","Sangat\t");
        items[276] = new PhraseItem("277\t","Visit\t","Mengunjungi\t");
        items[277] = new PhraseItem("278\t","Wait\t","Menunggu\t");
        items[278] = new PhraseItem("279\t","Walk\t","Berjalan\t");
        items[279] = new PhraseItem("280\t","Wall\t","Dinding\t");
        items[280] = new PhraseItem("281\t","Wash\t","Mencuci\t");
        items[281] = new PhraseItem("282\t","Watch\t","Menonton\t");
        items[282] = new PhraseItem("283\t","Water\t","Air\t");
        items[283] = new PhraseItem("284\t","We\t","Kami, kita\t");
        items[284] = new PhraseItem("285\t","Wear\t","Memakai\t");
        items[285] = new PhraseItem("286\t","Weather\t","Cuaca\t");
        items[286] = new PhraseItem("287\t","Week\t","Minggu\t");
        items[287] = new PhraseItem("288\t","Well\t","Baik\t");
        items[288] = new PhraseItem("289\t","When\t","Kapan, Ketika\t");
        items[289] = new PhraseItem("290\t","Where\t","Di mana\t");
        items[290] = new PhraseItem("291\t","White\t","Putih\t");
        items[291] = new PhraseItem("292\t","Wife\t","Istri\t");
        items[292] = new PhraseItem("293\t","Will\t","Akan\t");
        items[293] = new PhraseItem("294\t","Windy\t","Berangin\t");
        items[294] = new PhraseItem("295\t","With\t","Dengan\t");
        items[295] = new PhraseItem("296\t","Word\t","Kata\t");
        items[296] = new PhraseItem("297\t","Work\t","Bekerja\t");
        items[297] = new PhraseItem("298\t","Write\t","Menulis\t");
        items[298] = new PhraseItem("299\t","Year\t","Tahun\t");
        items[299] = new PhraseItem("300\t","Yellow\t","Kuning\t");
        items[300] = new PhraseItem("301\t","Yet\t","Namun\t");
        items[301] = new PhraseItem("302\t","You\t","Kamu\t");
        items[302] = new PhraseItem("303\t","Younger\t","Lebih muda\t");

        // Created with the application context rather than the activity. Initialisation completes
        // asynchronously in onInit, so the language and rate set there are not in effect until
        // that callback has run.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // The settings are applied for any status other than ERROR. On ERROR the engine
                // keeps its defaults and nothing else reports the failure.
                if (status != TextToSpeech.ERROR) {
                    // Uses British English for every spoken word, whatever the device locale is.
                    textToSpeech.setLanguage(Locale.UK);
                    // A rate of 0.5 is half the normal rate of 1.0, so words are read slowly.
                    textToSpeech.setSpeechRate(0.5f);
                }
            }
        });

        // Handles row taps by speaking the English text of the tapped entry, and ignores taps on
        // the header.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the header row
                if(position > 0) {
                    // Subtracting one turns a list position into an array index, because the
                    // header occupies position 0. Position 1 gives items[0], the entry numbered 1,
                    // and position 303 gives items[302], the last entry. Position 0 never reaches
                    // this line. The text spoken is exactly what the entry's english field holds.
                    String word = items[position-1].english;
                    // QUEUE_FLUSH drops whatever is still being spoken or queued, so after quick
                    // taps only the last tapped word is heard. textToSpeech is assigned earlier in
                    // onCreate, before this listener can fire.
                    textToSpeech.speak(word, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });
        // Adapter that renders each PhraseItem with the row layout. It is given the same items
        // array that the click handler indexes, so row order and array order match.
        PhraseAdapter adapter = new PhraseAdapter(this, R.layout.list_item_row_kisikisi, items);

        // Inflated with listView as parent so the list's layout parameters apply. attachToRoot is
        // false because the list must not receive it as an ordinary child; addHeaderView places it
        // instead.
        ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_kisikisi, listView, false);

        // Added before setAdapter, because on older Android releases adding a header after the
        // adapter is set throws. The header shifts every item position by one, which the click
        // handler undoes.
        listView.addHeaderView(header);

        listView.setAdapter(adapter);

        // admob show banner
        try {
            // The banner is created in code and put into this LinearLayout from the layout. If the
            // container is missing or decryption fails, the exception is printed and the activity
            // runs without a banner. The list is already set up above, so it is unaffected.
            LinearLayout adsView = (LinearLayout)findViewById(R.id.adView);
            AdView mAdView = new AdView(KisikisiActivity.this);
            // Uses the standard banner size.
            mAdView.setAdSize(AdSize.BANNER);
            // The banner uses bannerKey, while the interstitial uses interstitialKey.
            // Both take getString(R.string.banner_id) as the second argument.
            mAdView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            // Fills the container's width and is only as tall as the banner needs.
            LinearLayout.LayoutParams lypm  = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            adsView.addView(mAdView, lypm);
        } catch(Exception ex) {ex.printStackTrace();}

    }
}
