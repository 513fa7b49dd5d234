/*
 * Renders a daily personal-accident renewal report on Mview pages. printBody walks a TempMasicFile
 * from first() through next() and draws one 0.6-high row per record. It starts a new page with
 * printHeader every 35 rows and keeps running premium and rider-sum totals for each plan code.
 * printLine rules the column grid down to the last row before each savePage and reset. A final
 * printSummary page shows the four plan-code totals and their grand total.
 */
package rte.bl.underwrite.directmarketing;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.util.Vector;

import manit.M;
import manit.Mview;
import manit.Vfont;

import rte.bl.underwrite.TempMasicFile;

import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class PAView extends Mview {

    /**
     * Each font is created here and resized to 12, 14 or 16 points in the constructor; the B
     * variants start from the bold style.
     */
    Vfont font12 = Vfont.vfont();
    Vfont font12B = Vfont.vfont(Font.BOLD);
    Vfont font14 = Vfont.vfont();
    Vfont font14B = Vfont.vfont(Font.BOLD);
    Vfont font16 = Vfont.vfont();
    Vfont font16B = Vfont.vfont(Font.BOLD);

    PAView(){
      font12 = Vfont.fontSize(font12,12);
      font12B = Vfont.fontSize(font12B,12);
      font14 = Vfont.fontSize(font14,14);      
      font14B = Vfont.fontSize(font14B,14);
      font16 = Vfont.fontSize(font16,16);
      font16B = Vfont.fontSize(font16B,16);
      
    }
    
    /**
     * Draws the page label, the dated title and the boxed column headings between y 3.0 and 3.6;
     * the heading x positions match the columns printBody fills and printLine rules.
     */
    public void printHeader(String sDate,String page){
        setFont(font12);
        setLocation(19.8f,0.75f);
        drawText("Page"+page ,1);
        setFont(font16B);
        setLocation(10.5f,1.3f);
        drawText(M.stou("รายงานการต่ออายุกรมธรรม์ประกันอุบัติเหตุส่วนบุคคล ประจำวัน  ") + DateInfo.formatDate(2,sDate),0);

        setLocation(0.6f,3.0f);
        setStroke(new BasicStroke(0.6f));
        // The box spans x 0.6 to 19.8, the same outer edges printLine uses.
        drawRect(19.2f,0.6f);
        setFont(font12B);
        setLocation(1.1f,3.0f);
        drawText(M.stou("ลำดับ"),0);
        setLocation(2.9f,3.0f);
        drawText(M.stou("เลขกรมธรรม์"),0);
        setLocation(4.6f,3.0f);
        drawText(M.stou("แบบ"),0);
        setLocation(5.525f,3.0f);
        drawText(M.stou("แผน"),0);
        setLocation(9.55f,3.0f);
        drawText(M.stou("ชื่อ-นามสกุล ผู้เอาประกัน"),0);
        setLocation(14.75f,3.0f);
        drawText(M.stou("ทุนประกัน"),0);
        setLocation(17.47f,3.0f);
        drawText(M.stou("เบี้ยรับจริง"),0);
        setLocation(19.17f,3.0f);
        drawText(M.stou("ช่องทาง"),0);

    }

    /**
     * Saves every page it draws, ending with the summary page, so the view should start freshly
     * reset.
     */
    public void printBody(TempMasicFile temp ,String sDate){

        boolean flag = temp.first();
        System.out.println(temp.fileSize()+"view");

        // Totals are strings combined with M.addnum and start at "0", so a plan code with no rows
        // still prints a value in the summary.
        String sumPremiumDB = "0";
        String sumPremiumDC = "0";
        String sumPremiumDE = "0";
        String sumPremiumDF = "0";
        String sumDB = "0";
        String sumDC = "0";
        String sumDE = "0";
        String sumDF = "0";

        // line holds the y below the last drawn row so the grid can be closed there; numLine
        // counts rows on the current page and i counts rows overall.
        float line = 0;
        float numLine = 0;
        float y = 0;
        int page = 0;
        int i = 0;
        // i and numLine rise together and only numLine is reset, so i >= numLine holds on every
        // pass and the loop ends when next() returns false.
        while(flag &&(i>=numLine)){
          // start a new page every 35 rows
          if(numLine== 0||numLine==35){
            // Rows start just under the heading box; after the 35th row y, and so line, is 3.6 +
            // 35 × 0.6 = 24.6.
            y = 3.6f;
            if(numLine==35){
              // The full page is ruled and saved before reset clears it for the next header.
              printLine(line);
              savePage();
              reset();
              numLine=0;
              line=0;
            }
            page++;
            printHeader(sDate,M.itoc(page) );
        }

            i++;
            numLine++;
            System.out.println(temp.get("policyNo"));
            setFont(font14);
            setColor(Color.BLACK);
            setLocation(1.1f,y);
            drawText(Integer.toString(i) ,0);
            setLocation(2.9f,y);
            drawText(temp.get("policyNo"),0);
            System.out.println(temp.get("policyNo"));

            setLocation(4.6f,y);
            drawText(temp.get("planCode"),0);
            System.out.println(temp.get("policyNo"));
            setLocation(5.525f,y);
            drawText(temp.get("PAplan"),0);
           System.out.println(temp.get("PAplan"));

            System.out.println("firstName   ");
            // Elements 1 and 2 of the name vector fill the wide name column between the grid lines
            // at 6.0 and 12.95.
            Vector vName = DMUtility.getMasterNameVector(temp.get("policyNo"));
            setLocation(6.9f,y);
            System.out.println("firstName   "+(String)vName.elementAt(1));
            drawText((String)vName.elementAt(1),-1);
            System.out.println(temp.get("policyNo"));
            setLocation(9.45f,y);
            drawText((String)vName.elementAt(2), -1);
            System.out.println(temp.get("policyNo"));
            setLocation(16.0f,y);
            // x 16.0 and 18.39 sit just left of the grid lines at 16.3 and 18.6.
            drawText(M.edits(temp.get("riderSum")),1);

            System.out.println(temp.get("riderSum"));


            setLocation(18.39f,y);
            drawText(M.edits(temp.get("premium")),1);
            System.out.println(temp.get("premium"));
            setLocation(19.17f,y);
            drawText(temp.get("channelCode"),0);
            System.out.println(temp.get("channelCode"));
            y += 0.6f;
            line=y;
            String strPremium = temp.get("premium");
            String strSum = temp.get("riderSum");
            String strPlanCode = temp.get("planCode");
            // Rows with any other plan code are printed but add to no total.
            if (strPlanCode.equals("DB")){
                sumPremiumDB = M.addnum(sumPremiumDB, strPremium);
                sumDB = M.addnum(sumDB, strSum);
            } else if (strPlanCode.equals("DC")){
                sumPremiumDC = M.addnum(sumPremiumDC, strPremium);
                sumDC = M.addnum(sumDC, strSum);
            } else if (strPlanCode.equals("DE")){
                sumPremiumDE = M.addnum(sumPremiumDE, strPremium);
                sumDE = M.addnum(sumDE, strSum);
            } else if (strPlanCode.equals("DF")){
                sumPremiumDF = M.addnum(sumPremiumDF, strPremium);
                sumDF = M.addnum(sumDF, strSum);
            }
             System.out.println(temp.get("planCode"));
             System.out.println(temp.get("PAplan"));
             System.out.println(temp.get("riderSum"));
             System.out.println(temp.get("channelCode"));
             flag =temp.next();
             System.out.println("flag" + flag);
        }
            // Closes the last, possibly partial, page; if first() returned false, no row or header
            // was drawn and line is still 0.
            printLine(line);
            savePage();
            reset();

            printSummary(sumPremiumDB,sumPremiumDC,sumPremiumDE,sumPremiumDF,sumDB,sumDC,sumDE,sumDF ,sDate);
            savePage();
            reset();

    }
    /**
     * Draws the summary on its own page, with one row per plan code at y 4.0 to 7.0 and the grand
     * total at 8.0, added pairwise as (DB + DC) + (DE + DF).
     */
    public void printSummary(String premiumDB,String premiumDC,String premiumDE,String premiumDF,String sumDB,String sumDC,String sumDE,String sumDF ,String sDate){
        setFont(font16B);
        setLocation(10.5f,1.3f);
        drawText(M.stou("สรุปการต่ออายุกรมธรรม์ประกันอุบัติเหตุส่วนบุคคล ประจำวัน") + DateInfo.formatDate(2,sDate),0);
        setFont(font14B);
        setLocation(6.6f,3.0f);
        drawText(M.stou("แบบ"),0);
        setLocation(10.6f,3.0f);
        drawText(M.stou("ทุนประกัน"),0);
        setLocation(14.6f,3.0f);
        drawText(M.stou("เบี้ยรับจริง"),0);
        setLocation(6.6f,8.0f);
        drawText(M.stou("รวมทั้งสิ้น"),0);
        setFont(font14);
        setLocation(6.6f,4.0f);
        drawText("DB",0);
        setLocation(6.6f,5.0f);
        drawText("DC",0);
        setLocation(6.6f,6.0f);
        drawText("DE",0);
        setLocation(6.6f,7.0f);
        drawText("DF",0);
        setLocation(16.3f,4.0f);
        drawText(M.edits(premiumDB),1);
        setLocation(12.3f,4.0f);
        drawText(M.edits(sumDB),1);
        setLocation(16.3f,5.0f);
        drawText(M.edits(premiumDC),1);
        setLocation(12.3f,5.0f);
        drawText(M.edits(sumDC),1);
        setLocation(16.3f,6.0f);
        drawText(M.edits(premiumDE),1);
        setLocation(12.3f,6.0f);
        drawText(M.edits(sumDE),1);
        setLocation(16.3f,7.0f);
        drawText(M.edits(premiumDF),1);
        setLocation(12.3f,7.0f);
        drawText(M.edits(sumDF),1);
        setLocation(16.3f,8.0f);       
        drawText(M.edits(M.addnum( M.addnum(premiumDB, premiumDC),M.addnum(premiumDE, premiumDF) ) ),1);
        setLocation(12.3f,8.0f);
        drawText(M.edits(M.addnum( M.addnum(sumDB, sumDC),M.addnum(sumDE, sumDF) ) ),1);
        
        
        
        // The line at 7.8 separates the total row from the plan-code rows, and 8.8 closes the
        // table.
        setLocation(4.6f,3.0f);
        setStroke(new BasicStroke(0.6f));
        drawRect(12.0f,0.6f);
        setLocation(4.6f,3.6f);
        lineTo(4.6f, 8.8f);
        setLocation(8.6f,3.0f);
        lineTo(8.6f, 8.8f);
        setLocation(12.6f,3.0f);
        lineTo(12.6f, 8.8f);
        setLocation(16.6f,3.6f);
        lineTo(16.6f, 8.8f);
        setLocation(4.6f,7.8f);
        lineTo(16.6f, 7.8f);
        setLocation(4.6f,8.8f);
        lineTo(16.6f, 8.8f);

    }

    /**
     * Rules the body grid down to line + 0.15, so 24.6 becomes 24.75 on a full page. Inner lines
     * start at 3.0 to divide the headings, while the outer two start at 3.6 because the heading
     * box already draws those edges.
     */
    public void printLine(float line){
      line += 0.15f;
      setLocation(0.6f,3.6f);
      lineTo(0.6f,line);
      setLocation(1.6f,3.0f);
      lineTo(1.6f,line);
      setLocation(4.1f,3.0f);
      lineTo(4.1f,line);
      setLocation(5.05f,3.0f);
      lineTo(5.05f,line);
      setLocation(6.0f,3.0f);
      lineTo(6.0f,line);
      setLocation(12.95f,3.0f);
      lineTo(12.95f,line);
      setLocation(16.3f,3.0f);
      lineTo(16.3f,line);
      setLocation(18.6f,3.0f);
      lineTo(18.6f,line);
      setLocation(19.8f,3.6f);
      lineTo(19.8f,line);
      setLocation(0.6f,line);
      lineTo(19.8f,line);
    }

    
}
