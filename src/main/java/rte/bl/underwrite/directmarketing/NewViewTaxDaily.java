/*
 * Lays out a daily listing report of policy records on pages of the Mview drawing surface,
 * followed by a per-plan summary page. printBody walks a TempMasicFile from first() to next()
 * returning false, draws one row per record and starts a new page after every 35 rows. It calls
 * printHeader at each page start and printLine to close each page's column grid. As it goes it
 * fills six shared total arrays, keyed by the plan index from checkType and split by the sex
 * field. At the end it passes the grand totals to printSummaryT or printSummary, which read those
 * arrays.
 */
package rte.bl.underwrite.directmarketing;

import java.awt.BasicStroke;
import java.awt.Color;

import manit.M;
import manit.Mview;
import manit.Vfont;

import rte.bl.underwrite.TempMasicFile;

import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class NewViewTaxDaily extends Mview {

    /**
     * Each font is created here and then resized in the constructor, so the sizes only apply once
     * construction finishes.
     */
    Vfont font12 = Vfont.vfont();
    Vfont font12B = Vfont.vfont(1);
    Vfont font14 = Vfont.vfont();
    Vfont font14B = Vfont.vfont(1);
    Vfont font16 = Vfont.vfont();
    Vfont font16B = Vfont.vfont(1);
    /**
     * Six parallel per-plan totals: record count (C), lifeSum (S) and lifePremium (P), each split
     * by sex. printBody rebuilds all six on every call, and index i in each array is the plan at
     * index i of the list chosen by code.
     */
    String[] totalCMale;
    String[] totalCFeMale;
    String[] totalSMale;
    String[] totalSFeMale;
    String[] totalPMale;
    String[] totalPFeMale;
    /**
     * Plan counts and names are copied from DMUtility's static arrays when the object is built, so
     * they fix both the size of the totals arrays and the row count of the summary.
     */
    int numTax = DMUtility.taxPlan.length;
    int numPa = DMUtility.paPlan.length;
    String[] namePlanTx = DMUtility.taxPlan;
    String[] namePlanPa = DMUtility.paPlan;

    /**
     * Resizes each font to 12, 14 or 16 so header, body and summary text can be drawn at fixed
     * sizes.
     */
    public NewViewTaxDaily() {
        font12 = Vfont.fontSize(font12, 12);
        font12B = Vfont.fontSize(font12B, 12);
        font14 = Vfont.fontSize(font14, 14);
        font14B = Vfont.fontSize(font14B, 14);
        font16 = Vfont.fontSize(font16, 16);
        font16B = Vfont.fontSize(font16B, 16);
    }

    /**
     * Builds an array of cn decimal strings, each "0", so M.addnum can add to every slot from the
     * first record. For cn of 0 it returns an empty array.
     */
    private String[] initArray(int cn) {
        String[] n = new String[cn];
        for (int i = 0; i < cn; i++) {
            n[i] = "0";
        }
        return n;
    }

    // Returns the index of the plan in the tax (code "90") or PA plan list, or 100 if not found.
    private int checkType(String plan, String code) {
        // Code "90" searches the tax plan names and any other code searches the PA names. Stored
        // names are trimmed but plan is not, so a plan code with padding never matches. The
        // sentinel 100 is returned when nothing matches, and printBody then skips the per-plan
        // totals for that record.
        if (code.equals("90")) {
            for (int i = 0; i < numTax; i++) {
                if (M.cmps(namePlanTx[i].trim(), plan) == 0) {
                    return i;
                }
            }
            return 100;
        } else {
            for (int j = 0; j < numPa; j++) {
                if (M.cmps(namePlanPa[j].trim(), plan) == 0) {
                    return j;
                }
            }
            return 100;
        }
    }

    /**
     * Draws the page number at the right, the title with the formatted date, and the header band
     * of column titles at y 3.0. The title x positions match the data columns printBody uses and
     * the separators printLine draws.
     */
    public void printHeader(String sDate, String page) {
        setFont(font12);
        setLocation(19.8F, 0.75F);
        drawText("Page" + page, 1);
        setFont(font16B);
        setLocation(10.5F, 1.3F);
        drawText(M.stou("\u0e23\u0e32\u0e22\u0e07\u0e32\u0e19\u0e2a\u0e23\u0e38\u0e1b\u0e01\u0e32\u0e23\u0e43\u0e0a\u0e49\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c\u0e1b\u0e23\u0e30\u0e08\u0e33\u0e27\u0e31\u0e19\u0e17\u0e35\u0e48  ") + DateInfo.formatDate(2, sDate), 0);
        setLocation(0.6F, 3.0F);
        setStroke(new BasicStroke(0.6F));
        // The band is 19.2 wide from x 0.6, so it ends at 19.8, which is where printLine draws the
        // right border.
        drawRect(19.2F, 0.6F);
        setFont(font12B);
        setLocation(1.1F, 3.0F);
        drawText(M.stou("\u0e25\u0e33\u0e14\u0e31\u0e1a"), 0);
        setLocation(2.9F, 3.0F);
        drawText(M.stou("\u0e40\u0e25\u0e02\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c"), 0);
        setLocation(4.6F, 3.0F);
        drawText(M.stou("\u0e41\u0e1a\u0e1a"), 0);
        setLocation(7.5F, 3.0F);
        drawText(M.stou("\u0e0a\u0e37\u0e48\u0e2d-\u0e19\u0e32\u0e21\u0e2a\u0e01\u0e38\u0e25 \u0e1c\u0e39\u0e49\u0e40\u0e2d\u0e32\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19"), 0);
        setLocation(11.89F, 3.0F);
        drawText(M.stou("\u0e40\u0e25\u0e02\u0e17\u0e35\u0e48\u0e1a\u0e31\u0e15\u0e23\u0e40\u0e04\u0e23\u0e14\u0e34\u0e15"), 0);
        setLocation(15.15F, 3.0F);
        drawText(M.stou("\u0e17\u0e38\u0e19\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19"), 0);
        setLocation(17.55F, 3.0F);
        drawText(M.stou("\u0e40\u0e1a\u0e35\u0e49\u0e22\u0e23\u0e31\u0e1a\u0e08\u0e23\u0e34\u0e07"), 0);
        setLocation(19.25F, 3.0F);
        drawText(M.stou("\u0e0a\u0e48\u0e2d\u0e07\u0e17\u0e32\u0e07"), 0);
    }

    /**
     * The drawing loop reads temp in file order and keeps three running results: the row count i,
     * the grand lifeSum and lifePremium strings, and the first and last policy numbers. Code
     * selects the plan list for the per-plan totals. Only "90" or "91" lead to a summary page, but
     * the page is saved and reset for any code.
     */
    public void printBody(TempMasicFile temp, String sDate, String code) {
        boolean flag = temp.first();
        System.out.println(new StringBuilder(String.valueOf(temp.fileSize())).append("view").toString());
        float line = 0.0F;
        float numLine = 0.0F;
        float y = 0.0F;
        int page = 0;
        String sum = "0";
        String sumPremium = "0";
        String firstPolicy = "0";
        String endPolicy = "0";
        System.out.println(new StringBuilder("-----------Test New View-------------").append(numTax).toString());
        // The totals arrays are recreated on every call, so totals from an earlier report never
        // carry over.
        if (code.equals("90")) {
            totalCMale = initArray(numTax);
            totalCFeMale = initArray(numTax);
            totalSMale = initArray(numTax);
            totalSFeMale = initArray(numTax);
            totalPMale = initArray(numTax);
            totalPFeMale = initArray(numTax);
        } else {
            totalCMale = initArray(numPa);
            totalCFeMale = initArray(numPa);
            totalSMale = initArray(numPa);
            totalSFeMale = initArray(numPa);
            totalPMale = initArray(numPa);
            totalPFeMale = initArray(numPa);
        }
        int i = 0;
        // i and numLine both rise by one per row, and a page break only resets numLine to zero, so
        // i >= numLine holds and the loop runs while flag is true.
        while ((flag) && (i >= numLine)) {
            // Start a new page every 35 rows
            if ((numLine == 0.0F) || (numLine == 35.0F)) {
                // The first data row of every page sits at y 3.6, just under the header band that
                // runs from 3.0 to 3.6.
                y = 3.6F;
                // The grid of the full page is drawn before savePage, using the bottom y of the
                // last row. For example, 35 rows give line = 3.6 + 35 × 0.6 = 24.6. reset then
                // clears the surface for the next page.
                if (numLine == 35.0F) {
                    printLine(line);
                    savePage();
                    reset();
                    line = numLine = 0.0F;
                }
                // page counts pages starting at 1 and is turned into the header's page text with
                // M.itoc.
                page++;
                printHeader(sDate, M.itoc(page));
            }
            // i is still 0 only before the first row, so firstPolicy is the first record's policy
            // number.
            if (i == 0) {
                firstPolicy = temp.get("policyNo");
            }

            // i grows before it is drawn, so row numbers start at 1 and run on across pages.
            i++;
            numLine += 1.0F;
            System.out.println(temp.get("policyNo"));
            setFont(font14);
            setColor(Color.BLACK);
            setLocation(1.1F, y);
            drawText(Integer.toString(i), 0);
            setLocation(2.9F, y);
            drawText(temp.get("policyNo"), 0);
            System.out.println(temp.get("policyNo"));
            setLocation(4.6F, y);
            drawText(temp.get("planCode"), 0);
            System.out.println(temp.get("policyNo"));
            System.out.println("firstName   ");
            setLocation(5.525F, y);
            System.out.println(new StringBuilder("firstName   ").append(temp.get("firstName")).toString());
            drawText(temp.get("firstName"), -1);
            System.out.println(temp.get("policyNo"));
            setLocation(7.45F, y);
            drawText(temp.get("lastName"), -1);
            setLocation(16.25F, y);
            drawText(M.edits(temp.get("lifeSum")), 1);
            System.out.println(temp.get("lifeSum"));
            setLocation(18.4F, y);
            drawText(M.edits(temp.get("lifePremium")), 1);
            System.out.println(temp.get("lifePremium"));
            setLocation(11.87F, y);
            // The card number is split into four groups of 4 characters, so creditNo must hold at
            // least 16 characters or substring throws.
            drawText(new StringBuilder(String.valueOf(temp.get("creditNo").substring(0, 4))).append(" - ").append(temp.get("creditNo").substring(4, 8)).append(" - ").append(temp.get("creditNo").substring(8, 12)).append(" - ").append(temp.get("creditNo").substring(12, 16)).toString(), 0);
            setLocation(19.25F, y);
            drawText(temp.get("channelCode"), 0);
            System.out.println(temp.get("channelCode"));
            String strPlanCode = temp.get("planCode");
            String strPremium = temp.get("lifePremium");
            String strSum = temp.get("lifeSum");
            // A plan not found in the chosen list still adds to the grand totals below, but not to
            // any per-plan slot.
            int codeChk = checkType(strPlanCode, code.trim());
            if (codeChk != 100) {
                // Any sex value other than "F", including an empty one, is counted in the male
                // arrays.
                if (!temp.get("sex").equals("F")) {
                    totalCMale[codeChk] = M.addnum(totalCMale[codeChk], "1");
                    totalSMale[codeChk] = M.addnum(totalSMale[codeChk], strSum);
                    totalPMale[codeChk] = M.addnum(totalPMale[codeChk], strPremium);
                } else {
                    totalCFeMale[codeChk] = M.addnum(totalCFeMale[codeChk], "1");
                    totalSFeMale[codeChk] = M.addnum(totalSFeMale[codeChk], strSum);
                    totalPFeMale[codeChk] = M.addnum(totalPFeMale[codeChk], strPremium);
                }
            }
            // Grand totals cover every record, matched or not, so they can be larger than the sum
            // of the per-plan rows.
            sumPremium = M.addnum(sumPremium, strPremium);
            sum = M.addnum(sum, strSum);
            // line keeps the y just below the latest row, which printLine uses as the bottom of
            // the grid.
            y += 0.6F;
            line = y;
            // endPolicy is read only after next() has returned false, from whatever record temp
            // then exposes.
            flag = temp.next();
            if (!flag) {
                endPolicy = temp.get("policyNo");
            }
        }
        // Closes the last page, even one with fewer than 35 rows, before the summary is drawn on a
        // fresh surface.
        printLine(line);
        savePage();
        reset();
        // i is passed as the record count, as text, which the summary both prints and multiplies.
        if (code.equals("90")) {
            printSummaryT(sum, sumPremium, sDate, M.itoc(i), firstPolicy, endPolicy, code);
        } else if (code.equals("91")) {
            printSummary(sum, sumPremium, sDate, M.itoc(i), firstPolicy, endPolicy, code);
        }
        savePage();
        reset();
    }

    /**
     * Draws the summary title and column titles, then two rows per plan (M and F) from y 4.0 with
     * 1.0 between rows. It reads the totals arrays left by printBody, so it needs printBody to
     * have run first with the same code.
     */
    public void printSummaryT(String sum, String sumPremium, String sDate, String size, String firstPolicy, String endPolicy, String code) {
        setFont(font16B);
        setLocation(10.5F, 1.3F);
        drawText(new StringBuilder(String.valueOf(M.stou("\u0e2a\u0e23\u0e38\u0e1b\u0e01\u0e32\u0e23\u0e43\u0e0a\u0e49\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c\u0e1b\u0e23\u0e30\u0e08\u0e33\u0e27\u0e31\u0e19\u0e17\u0e35\u0e48"))).append(DateInfo.formatDate(2, sDate)).toString(), 0);
        setFont(font14B);
        setLocation(5.35F, 3.0F);
        drawText(M.stou("\u0e41\u0e1a\u0e1a"), 0);
        setLocation(6.85F, 3.0F);
        drawText(M.stou("\u0e40\u0e1e\u0e28"), 0);
        setLocation(8.825F, 3.0F);
        drawText(M.stou("\u0e08\u0e33\u0e19\u0e27\u0e19\u0e23\u0e32\u0e22"), 0);
        setLocation(11.825F, 3.0F);
        drawText(M.stou("\u0e17\u0e38\u0e19\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19"), 0);
        setLocation(15.1F, 3.0F);
        drawText(M.stou("\u0e40\u0e1a\u0e35\u0e49\u0e22\u0e23\u0e31\u0e1a\u0e08\u0e23\u0e34\u0e07"), 0);
        setFont(font14);
        float dy = 4.0F;
        // The loop bound comes from the totals arrays. They were built from the same plan list
        // that the code branch below indexes, so i stays in range as long as code matches the one
        // used in printBody.
        for (int i = 0; i < totalCMale.length; i++) {
            if (code.equals("90")) {
                setLocation(5.35F, dy);
                drawText(namePlanTx[i], 0);
                setLocation(6.85F, dy);
                drawText("M", 0);
                setLocation(8.95F, dy);
                drawText(M.edits(totalCMale[i]), 1);
                setLocation(13.3F, dy);
                drawText(M.edits(totalSMale[i]), 1);
                setLocation(16.3F, dy);
                drawText(M.edits(totalPMale[i]), 1);
                
                // The female row sits one unit below the male row of the same plan, and the plan
                // name is drawn only on the male row.
                dy += 1.0F;
                setLocation(6.85F, dy);
                drawText("F", 0);
                setLocation(8.95F, dy);
                drawText(M.edits(totalCFeMale[i]), 1);
                setLocation(13.3F, dy);
                drawText(M.edits(totalSFeMale[i]), 1);
                setLocation(16.3F, dy);
                drawText(M.edits(totalPFeMale[i]), 1);
                dy += 1.0F;
            } else {
                setLocation(5.35F, dy);
                drawText(namePlanPa[i]);
                setLocation(6.85F, dy);
                drawText("M", 0);
                setLocation(8.95F, dy);
                drawText(M.edits(totalCMale[i]), 1);
                setLocation(13.3F, dy);
                drawText(M.edits(totalSMale[i]), 1);
                setLocation(16.3F, dy);
                drawText(M.edits(totalPMale[i]), 1);
                dy += 1.0F;
                setLocation(6.85F, dy);
                drawText("F", 0);
                setLocation(8.95F, dy);
                drawText(M.edits(totalCFeMale[i]), 1);
                setLocation(13.3F, dy);
                drawText(M.edits(totalSFeMale[i]), 1);
                setLocation(16.3F, dy);
                drawText(M.edits(totalPFeMale[i]), 1);
                dy += 1.0F;
            }
        }
        setFont(font14B);
        float f = 0.0F;
        // f is the height set aside for the plan rows, 2.2 per plan. For example, 3 plans give f =
        // 6.6, so the totals row is at 9.45 and the grid bottom at 10.2.
        if (code.equals("90")) {
            f = numTax * 2.2F;
        } else {
            f = numPa * 2.2F;
        }
        // The totals row shows size (the record count) and the grand lifeSum and lifePremium from
        // printBody, in the same columns as the per-plan values.
        setLocation(6.1F, f + 2.85F);
        drawText(M.stou("\u0e23\u0e27\u0e21\u0e17\u0e31\u0e49\u0e07\u0e2a\u0e34\u0e49\u0e19"), 0);
        setLocation(8.95F, f + 2.85F);
        drawText(M.edits(size), 1);
        setLocation(13.3F, f + 2.85F);
        drawText(M.edits(sum), 1);
        setLocation(16.3F, f + 2.85F);
        drawText(M.edits(sumPremium), 1);
        setLocation(4.6F, f + 5.0F);
        // Prints the record count next to that count multiplied by "20" through M.multiply with 0
        // as its last argument.
        drawText(new StringBuilder(String.valueOf(M.stou("\u0e08\u0e33\u0e19\u0e27\u0e19\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c  "))).append(size).append(M.stou("    \u0e23\u0e32\u0e22         \u0e08\u0e33\u0e19\u0e27\u0e19\u0e20\u0e32\u0e29\u0e35\u0e2d\u0e32\u0e01\u0e23   ")).append(M.edits(M.multiply(size, "20", 0))).append(M.stou("       \u0e1a\u0e32\u0e17")).toString(), -1);
        setLocation(4.6F, f + 6.0F);
        // Shows the policy range from the first record read to endPolicy.
        drawText(new StringBuilder(String.valueOf(M.stou("\u0e2b\u0e21\u0e32\u0e22\u0e40\u0e25\u0e02\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c  "))).append(firstPolicy).append(" - ").append(endPolicy).toString());
        setFont(font14);
        // The grid is drawn last, over the text. It is a header box from x 4.6 to 16.6 plus
        // separators whose lengths depend on f.
        setLocation(4.6F, 3.0F);
        setStroke(new BasicStroke(0.6F));
        drawRect(12.0F, 0.6F);
        setLocation(4.6F, 3.6F);
        // The lines at x 6.1 stop at f + 2.6, above the totals row, while the outer and value
        // separators run to f + 3.6 so they enclose it.
        lineTo(4.6F, f + 3.6F);
        setLocation(6.1F, 3.0F);
        lineTo(6.1F, f + 2.6F);
        setLocation(7.6F, 3.0F);
        lineTo(7.6F, f + 3.6F);
        setLocation(10.1F, 3.0F);
        lineTo(10.1F, f + 3.6F);
        setLocation(13.6F, 3.0F);
        lineTo(13.6F, f + 3.6F);
        setLocation(16.6F, 3.6F);
        lineTo(16.6F, f + 3.6F);
        setLocation(4.6F, f + 2.6F);
        lineTo(16.6F, f + 2.6F);
        setLocation(4.6F, f + 3.6F);
        lineTo(16.6F, f + 3.6F);
    }

    /**
     * Has the same layout and inputs as printSummaryT, but the totals row is 0.3 lower and the
     * grid runs to f + 4.0 instead of f + 3.6. Because font14B is only set after the totals row,
     * that row is drawn in font14.
     */
    public void printSummary(String sum, String sumPremium, String sDate, String size, String firstPolicy, String endPolicy, String code) {
        setFont(font16B);
        setLocation(10.5F, 1.3F);
        drawText(new StringBuilder(String.valueOf(M.stou("\u0e2a\u0e23\u0e38\u0e1b\u0e01\u0e32\u0e23\u0e43\u0e0a\u0e49\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c\u0e1b\u0e23\u0e30\u0e08\u0e33\u0e27\u0e31\u0e19\u0e17\u0e35\u0e48"))).append(DateInfo.formatDate(2, sDate)).toString(), 0);
        setFont(font14B);
        setLocation(5.35F, 3.0F);
        drawText(M.stou("\u0e41\u0e1a\u0e1a"), 0);
        setLocation(6.85F, 3.0F);
        drawText(M.stou("\u0e40\u0e1e\u0e28"), 0);
        setLocation(8.825F, 3.0F);
        drawText(M.stou("\u0e08\u0e33\u0e19\u0e27\u0e19\u0e23\u0e32\u0e22"), 0);
        setLocation(11.825F, 3.0F);
        drawText(M.stou("\u0e17\u0e38\u0e19\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19"), 0);
        setLocation(15.1F, 3.0F);
        drawText(M.stou("\u0e40\u0e1a\u0e35\u0e49\u0e22\u0e23\u0e31\u0e1a\u0e08\u0e23\u0e34\u0e07"), 0);
        setFont(font14);
        float dy = 4.0F;
        for (int i = 0; i < totalCMale.length; i++) {
            if (code.equals("90")) {
                setLocation(5.35F, dy);
                drawText(namePlanTx[i], 0);
                setLocation(6.85F, dy);
                drawText("M", 0);
                setLocation(8.95F, dy);
                drawText(M.edits(totalCMale[i]), 1);
                setLocation(13.3F, dy);
                drawText(M.edits(totalSMale[i]), 1);
                setLocation(16.3F, dy);
                drawText(M.edits(totalPMale[i]), 1);
                dy += 1.0F;
                setLocation(6.85F, dy);
                drawText("F", 0);
                setLocation(8.95F, dy);
                drawText(M.edits(totalCFeMale[i]), 1);
                setLocation(13.3F, dy);
                drawText(M.edits(totalSFeMale[i]), 1);
                setLocation(16.3F, dy);
                drawText(M.edits(totalPFeMale[i]), 1);
                dy += 1.0F;
            } else {
                setLocation(5.35F, dy);
                drawText(namePlanPa[i]);
                setLocation(6.85F, dy);
                drawText("M", 0);
                setLocation(8.95F, dy);
                drawText(M.edits(totalCMale[i]), 1);
                setLocation(13.3F, dy);
                drawText(M.edits(totalSMale[i]), 1);
                setLocation(16.3F, dy);
                drawText(M.edits(totalPMale[i]), 1);
                dy += 1.0F;
                setLocation(6.85F, dy);
                drawText("F", 0);
                setLocation(8.95F, dy);
                drawText(M.edits(totalCFeMale[i]), 1);
                setLocation(13.3F, dy);
                drawText(M.edits(totalSFeMale[i]), 1);
                setLocation(16.3F, dy);
                drawText(M.edits(totalPFeMale[i]), 1);
                dy += 1.0F;
            }
        }
        float f = 0.0F;
        if (code.equals("90")) {
            f = numTax * 2.2F;
        } else {
            f = numPa * 2.2F;
        }
        // With 3 plans, f = 6.6 and this row lands at 9.75, inside the band between the horizontal
        // lines at f + 3.0 and f + 4.0.
        setLocation(6.1F, f + 2.85F + 0.3F);
        drawText(M.stou("\u0e23\u0e27\u0e21\u0e17\u0e31\u0e49\u0e07\u0e2a\u0e34\u0e49\u0e19"), 0);
        setLocation(8.95F, f + 2.85F + 0.3F);
        drawText(M.edits(size), 1);
        setLocation(13.3F, f + 2.85F + 0.3F);
        drawText(M.edits(sum), 1);
        setLocation(16.3F, f + 2.85F + 0.3F);
        drawText(M.edits(sumPremium), 1);
        // From here on, text uses the font14B font for the count and policy-range lines.
        setFont(font14B);
        setLocation(4.6F, f + 5.0F);
        drawText(new StringBuilder(String.valueOf(M.stou("\u0e08\u0e33\u0e19\u0e27\u0e19\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c  "))).append(size).append(M.stou("    \u0e23\u0e32\u0e22         \u0e08\u0e33\u0e19\u0e27\u0e19\u0e20\u0e32\u0e29\u0e35\u0e2d\u0e32\u0e01\u0e23   ")).append(M.edits(M.multiply(size, "20", 0))).append(M.stou("              \u0e1a\u0e32\u0e17")).toString(), -1);
        setLocation(4.6F, f + 6.0F);
        drawText(new StringBuilder(String.valueOf(M.stou("\u0e2b\u0e21\u0e32\u0e22\u0e40\u0e25\u0e02\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c  "))).append(firstPolicy).append(" - ").append(endPolicy).toString());
        setFont(font14);
        setLocation(4.6F, 3.0F);
        setStroke(new BasicStroke(0.6F));
        drawRect(12.0F, 0.6F);
        setLocation(4.6F, 3.6F);
        // The separator ends at f + 4.0, matching the lower bottom edge in this version of the
        // grid.
        lineTo(4.6F, f + 4.0F);
        setLocation(6.1F, 3.0F);
        lineTo(6.1F, f + 3.0F);
        setLocation(7.6F, 3.0F);
        lineTo(7.6F, f + 4.0F);
        setLocation(10.1F, 3.0F);
        lineTo(10.1F, f + 4.0F);
        setLocation(13.6F, 3.0F);
        lineTo(13.6F, f + 4.0F);
        setLocation(16.6F, 4.0F);
        lineTo(16.6F, f + 4.0F);
        setLocation(4.6F, f + 3.0F);
        lineTo(16.6F, f + 3.0F);
        setLocation(4.6F, f + 4.0F);
        lineTo(16.6F, f + 4.0F);
    }

    /**
     * Draws the vertical column separators of the detail table and its bottom edge, ending just
     * below the last row. The outer borders at x 0.6 and 19.8 start at y 3.6, under the header
     * box, while the inner separators start at 3.0 and so cut through the header band.
     */
    public void printLine(float line) {
        System.out.println("Print Line");
        System.out.println(new StringBuilder("Print Line ").append(line).toString());
        // Adding 0.15 only changes the local copy, so the lines reach a little past the last row
        // while the caller's value stays the same. For example, a full page gives 24.6 + 0.15 =
        // 24.75.
        line += 0.15F;
        setLocation(0.6F, 3.6F);
        lineTo(0.6F, line);
        System.out.println(new StringBuilder("Print Line ").append(line).toString());
        setLocation(1.6F, 3.0F);
        lineTo(1.6F, line);
        System.out.println(new StringBuilder("Print Line ").append(line).toString());
        setLocation(4.1F, 3.0F);
        lineTo(4.1F, line);
        System.out.println(new StringBuilder("Print Line ").append(line).toString());
        setLocation(5.05F, 3.0F);
        lineTo(5.05F, line);
        System.out.println(new StringBuilder("Print Line ").append(line).toString());
        setLocation(9.97F, 3.0F);
        lineTo(9.97F, line);
        System.out.println(new StringBuilder("Print Line ").append(line).toString());
        setLocation(13.82F, 3.0F);
        lineTo(13.82F, line);
        System.out.println(new StringBuilder("Print Line ").append(line).toString());
        setLocation(16.575F, 3.0F);
        lineTo(16.575F, line);
        System.out.println(new StringBuilder("Print Line ").append(line).toString());
        setLocation(18.65F, 3.0F);
        lineTo(18.65F, line);
        System.out.println(new StringBuilder("Print Line ").append(line).toString());
        setLocation(19.8F, 3.6F);
        lineTo(19.8F, line);
        System.out.println(new StringBuilder("Print Line ").append(line).toString());
        // The bottom edge spans the same 0.6 to 19.8 width as the header rectangle.
        setLocation(0.6F, line);
        lineTo(19.8F, line);
    }
}
