/*
 * Draws a paged credit-card deduction listing from a TempMasicFile. Each row produces a detail
 * line with a running number, the card number, the policy number, two name parts and the premium.
 * After every 25 rows a bold summary with the row count and premium total is drawn and the page is
 * saved, and a final summary closes the last page. Headers reset the vertical position y to 3.8,
 * and each row moves it down by 0.7.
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

public class CreditView extends Mview {
    /**
     * Only normal is initialized here, at 14 points; bold is derived from it in the constructor.
     */
    Vfont bold,normal = Vfont.vfont().deriveFont(14.0f );
    /**
     * Current text baseline; 25 rows starting at 3.8 bring it to 3.8 + 25 × 0.7 = 21.3 before the
     * summary is drawn.
     */
    float y;
    CreditView(){
        bold = normal.deriveFont( Font.BOLD );
    }
    public void drawView( TempMasicFile temp, String code,String startDate,String endDate){
        String page = "001";
        String numb = "0001";
        String oneday = "";
        // count counts rows on the current page, and sec is the page capacity; str holds the
        // page's premium total as a numeric string.
        int count=0,sec=25;
        String str="0";

        temp.start(1);
        boolean more = temp.first();

        while(more) {
            System.out.println("+++++++Test+++++++++" + temp.get("policyNo"));
            // A zero count means a page is starting, so the header clears the view and redraws
            // titles and column headings.
            if(count == 0){
                oneday = temp.get("payDate");
                header(startDate,endDate,page,code);
            }
             System.out.println("Hello getBodyPrint");

            //build Detail line
            setLocation(1.825f, y);
            drawText(M.edits(numb),1);
            String cd = temp.get("creditNo");
            System.out.println( temp.get("creditNo"));

            setLocation(2.5f, y);
            // Only a 16-character number is drawn, in groups of four, so "1234567812345678"
            // becomes "1234-5678-1234-5678"; any other length leaves the column blank.
            if( cd.length() == 16 )
                drawText( cd.substring(0, 4) + "-" + cd.substring(4, 8) + "-" + cd.substring(8,12) + "-" + cd.substring(12)   );
            //for show information credit
            System.out.println( temp.get("policyNo"));
            setLocation(6.5f, y);

    System.out.println("Hello1"  );

            // Elements 1 and 2 of the returned vector are drawn as the two name columns, so it
            // must hold at least three elements.
            Vector vName = DMUtility.getMasterNameVector(temp.get("policyNo"));

            System.out.println("Hello1"  );

            drawText( temp.get("policyNo") );

           System.out.println("Hello2" + (String) vName.elementAt(1) + " " + (String) vName.elementAt(2)  );

            setLocation(9.0f, y);
            drawText( (String) vName.elementAt(1) , -1) ;

            setLocation(12.0f, y);
            drawText( (String) vName.elementAt(2), -1);

             setLocation(18.0f, y);
            drawText(  M.edits(temp.get("premium") ), 1) ;
            // Adds the premium into the page total as a string sum, which the summary prints.
            str = M.addnum(str,temp.get("premium"));
            System.out.println( count + "++++++++++++++++++count");
            count++;
            y += 0.7f;
            more = temp.next();
            System.out.println( temp.get("payDate") + "++++++++++++++++++payDate");
            System.out.println( oneday + "++++++++++++++++++date");

            // At this point numb still holds the number of the 25th row, so the summary shows 25.
            // Setting numb to "0000" lets the increment below make the next page start at "0001".
            if(count == sec){
                count = 0;
                conclude(numb,str);
                savePage();
                page = M.inc(page);
                numb = "0000";
                str = "0";
            }

           numb = M.inc(numb);
        }
        // numb was incremented after the last row, so M.dec restores the count; after three rows
        // numb is "0004" and the summary shows 3.
        conclude(M.dec(numb),str);
        savePage();
    }

    /**
     * The bold font set here stays active until the next header switches back to normal.
     */
    private void conclude(String numb,String str){
        setFont(bold);
        setLocation(2.5f,y);
        drawText(M.stou("รวมทั้งสิ้น "));
        setLocation(9.0f, y);
        drawText( M.edits(numb)+ M.stou("   ราย") );

        setLocation(14.0f,y);
        drawText(M.stou("เบี้ยประกัน "));
        setLocation(18.0f,y);
        drawText(  M.edits( str ) ,1 ) ;
        setLocation(18.5f,y);
        drawText(M.stou("บาท"));
    }

    private void header(String startDate,String endDate,String page,String code){

    	newPage();
    	setFont( bold );
    	setLocation( 10.4f, 1f );
    	// Code "90" selects the Tax Minus title; any other code selects the PA title.
    	if( code.equals("90") )
            drawText( M.stou("รายการการตัดเงิน Tax Minus"), 0 );
        else
            drawText( M.stou("รายการการตัดเงิน PA"), 0 );
    	setLocation( 10.4f, 1.8f );
    	drawText( M.stou("ประจำ")+ DateInfo.formatDate( 5 ,startDate ) + M.stou("  ถึง  ") + DateInfo.formatDate( 5 ,endDate ) , 0 );
        setFont(normal);
    	setLocation( 20f, 1f );
    	drawText( M.stou("หน้า ") + M.edits(page), 1 );
    	setLocation( 1f, 2.8f );
    	drawText( M.stou("ลำดับ") );
    	setLocation( 3f, 2.8f );
    	drawText( M.stou("เลขที่บัตรเครดิต") );
   	setLocation( 6.3f, 2.8f );
        drawText( M.stou("เลขที่กรมธรรม์") );
        setLocation( 9.8f, 2.8f );
    	drawText( M.stou("ผู้เอาประกัน") );
        setLocation(18f,2.8f);
        drawText(M.stou("เบี้ยประกัน"),1);
    	// Detail rows start at 3.8, one unit below the column headings at 2.8.
    	y = 3.8f;
    }
    /**
     * Expects an 8-character year-month-day string: "25530115" yields the day "15" edited, then
     * the month name for 1, then "2553".
     */
    private String formatDate( String date ) {
        return M.stou("วันที่ ") + M.edits( date.substring(6) ) + " " + M.getmonth( M.ctoi( date.substring(4,6) ) ) + " " + date.substring(0, 4);
    }
    private void newPage(){
        // Each page starts from a cleared view drawn in black with a 0.5 stroke.
        reset();
        setColor( Color.BLACK );
        setStroke( new BasicStroke( 0.5f ) );

    }
}
