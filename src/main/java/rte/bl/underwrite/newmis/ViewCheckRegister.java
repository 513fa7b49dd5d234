/*
 * Draws a paged table of premium rows from a TempFile onto an Mview page. The constructor builds
 * the font set, prints each row to the console, then calls view, which sets colour and stroke,
 * runs printDetail and saves the last page. printDetail prints the header before the first row and
 * again after every 16 rows, and at each page break draws the grid with printLine and saves the
 * page. numLine and the row position y carry that state from row to row.
 */
package rte.bl.underwrite.newmis;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.util.Vector;

import manit.M;
import manit.Mview;

import utility.cfile.TempFile;
import utility.support.DateInfo;

public class ViewCheckRegister extends Mview
{
	Vector tableRows = new Vector(); 
	Vector groupRows = new Vector();
	Font fonts[];
	String[] lines; 
    String branch, empName, yyyymm;

    float originX = 0f;
    float originY = 0f;
    float startY = 6f;
    int pageCount = 0, numLine = 0, count = 0, total = 0, pageNo = 1;

    public ViewCheckRegister(TempFile tmpp, String yyyymmdd)
    {
    	System.out.println("=== PrintPreScoringIndex ===");
        yyyymm = yyyymm;

        // Sizes are derived from the base font: 16, 16 bold, 18, 18 bold, 15, 14 and 14 bold at
        // indexes 1 to 7; the header uses 2 and 6, the rows 6.
        fonts = new Font[8];
                fonts[0] = M.getFont();
                fonts[1] = fonts[0].deriveFont(16f);
                fonts[2] = fonts[1].deriveFont(Font.BOLD);
                fonts[3] = fonts[0].deriveFont(18f);
                fonts[4] = fonts[3].deriveFont(Font.BOLD);
                fonts[5] = fonts[0].deriveFont(15f);
                fonts[6] = fonts[0].deriveFont(14f);
                fonts[7] = fonts[6].deriveFont(Font.BOLD);
                
        // This pass only logs; printDetail rewinds with first, so the cursor position left here
        // does not matter.
        for(boolean more = tmpp.first(); more; more=tmpp.next())
        {
        	System.out.println("========= tmpp ==========");
        	System.out.println("branch : "+tmpp.get("branch"));
        	System.out.println("date : "+DateInfo.formatDate(1, tmpp.get("date")));
        	System.out.println("policyNo : "+tmpp.get("policyNo"));
        	System.out.println("applicationNo : "+tmpp.get("applicationNo"));
        	System.out.println("name : "+tmpp.get("name"));
        	System.out.println("totalPremium : "+tmpp.get("totalPremium"));
        	System.out.println("overPremium : "+tmpp.get("overPremium"));
        	System.out.println("diffPremium : "+tmpp.get("diffPremium"));
        }
        
        view(tmpp,yyyymmdd);
    }
    
    public void view(TempFile tmpp, String yyyymmdd)
    {
        reset();
        setColor(Color.BLACK);
        setStroke(new BasicStroke(0.5f));
        printDetail(tmpp,yyyymmdd);
        // Full pages are saved inside printDetail; this call saves the final, possibly partial
        // page.
        savePage();
    }

    public void printDetail(TempFile tmpp, String yyyymmdd)
    {
    	System.out.println("========== PrintDetail ===========");
    	// Rows start at 6.25 and step 0.8, so the 16th row of a page sits at 6.25 + 15 × 0.8 =
    	// 18.25.
    	float y = 6.25f;
    	int num = 0, i = 1, j = 1, k = 1, l = 1;
    	setFont(fonts[6]);
    	
        for(boolean more = tmpp.first(); more; more=tmpp.next())
        {
            // At 16 rows the grid is drawn and the page saved before y and numLine restart; with
            // exactly 16 rows no extra page is started, because the check runs only when another
            // row follows.
            if(numLine == 0 || numLine == 16)
            {
                if(numLine == 16)
                {
                	printLine(numLine);
                	savePage();
                	numLine = 0;
                	y = 6.25f;
                	
                   reset();
                }
                printHead();
            }
            
            // The report date is drawn beside the header's date label, at the same fixed spot on
            // every row pass.
            setText(originX + 3.9f, 2.5f, DateInfo.formatDate(1, yyyymmdd), "M");
            setText(originX + 1.7f, originY + y, tmpp.get("branch"), "M");
            setText(originX + 3.7f, originY + y, DateInfo.formatDate(1, tmpp.get("date")), "M");
            setText(originX + 6.3f, originY + y, tmpp.get("policyNo"), "M");
            setText(originX + 8.7f, originY + y, tmpp.get("applicationNo"), "M");
            setText(originX + 11.0f, originY + y, tmpp.get("name"), "L");
            setText(originX + 17.5f, originY + y, M.edits(tmpp.get("totalPremium")), "R");
            System.out.println(">>>>>>>>>>>>>>>>>>>>> "+M.edits(tmpp.get("overPremium")));
            System.out.println("<><><><><><><><><><><>"+M.edits(M.divide(tmpp.get("overPremium"),"1", 0)));
            // The three right-hand amounts go through M.divide by 1 with 0 as the third argument
            // before M.edits, while totalPremium is formatted as stored.
            setText(originX + 20.7f, originY + y, M.edits(M.divide(tmpp.get("ttPrem"), "1", 0)), "R");
            setText(originX + 24.0f, originY + y, M.edits(M.divide(tmpp.get("overPremium"), "1", 0)), "R");
            setText(originX + 26.0f, originY + y, M.edits(M.divide(tmpp.get("diffPremium"), "1", 0)), "R");
                
            y+=0.8f;
            numLine++;
      }
      printLine(numLine);
  }
    
    
    public void printHead()
	{
    	System.out.println("=== printHead ===");
		 setFont(fonts[2]);
		
		 float baseX 	= 0;
		 float baseY 	= 2.5f;
	  setFont(fonts[2]);
      setText(baseX + 14f, 1.5f, M.stou("\u00b7\u00d0\u00e0\u00ba\u00d5\u00c2\u00b9\u00b5\u00c3\u00c7\u00a8\u00ca\u00cd\u00ba\u00bc\u00c5\u00b5\u00e8\u00d2\u00a7\u00a2\u00cd\u00a7\u00e0\u00ba\u00d5\u00e9\u00c2\u00b5\u00d2\u00c1\u00b9\u00d3\u00ca\u00e8\u00a7\u00a1\u00d1\u00ba\u00e0\u00ba\u00d5\u00e9\u00c2\u00e3\u00b9\u00c3\u00d0\u00ba\u00ba\u00e4\u00c1\u00e8\u00e0\u00b7\u00e8\u00d2\u00a1\u00d1\u00ba 0 "), "M");

      setFont(fonts[6]);
      
      setText(baseX + 1.8f, 2.5f, M.stou("\u00be\u00d4\u00c1\u00be\u00ec \u00b3 \u00c7\u00d1\u00b9\u00b7\u00d5\u00e8 "), "M");
      setText(baseX + 1.8f, baseY + 1.9f, M.stou("\u00ca\u00d2\u00a2\u00d2"), "M");
      setText(baseX + 3.7f, baseY + 1.9f, M.stou("\u00c7\u00d1\u00b9\u00b7\u00d5\u00e8\u00ca\u00c3\u00d8\u00bb\u00bc\u00c5"), "M");
      setText(baseX + 6.3f, baseY + 1.9f, M.stou("\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8 \u00a1\u00b8."), "M");
      setText(baseX + 8.7f, baseY + 1.9f, M.stou("\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00a4\u00d3\u00a2\u00cd"), "M");
      setText(baseX + 13.0f, baseY + 1.9f, M.stou("\u00aa\u00d7\u00e8\u00cd\u00ca\u00a1\u00d8\u00c5  \u00bc\u00cd\u00bb."), "M");
      setText(baseX + 17.0f, baseY + 1.5f, M.stou("\u00e0\u00ba\u00d5\u00e9\u00c2\u00b5\u00d2\u00c1\u00b9\u00d3\u00ca\u00e8\u00a7"), "M");
      setText(baseX + 17.0f, baseY + 2.3f, M.stou("\u00ba\u00d2\u00b7"), "M");
      setText(baseX + 20.0f, baseY + 1.9f, M.stou("\u00e0\u00ba\u00d5\u00e9\u00c2\u00b5\u00d2\u00c1\u00a1\u00b8."), "M");
      setText(baseX + 23.0f, baseY + 1.9f, M.stou("\u00e0\u00ba\u00d5\u00e9\u00c2\u00a8\u00e8\u00d2\u00c2\u00a4\u00d7\u00b9 (\u00ba\u00d2\u00b7)"), "M");
      setText(baseX + 25.7f, baseY + 1.9f, M.stou("\u00bc\u00c5\u00b5\u00e8\u00d2\u00a7"), "M");
	}
	
   
    
    /**
     * y is the number of rows on the page: the header box spans 3.5 to 6.15, a rule is drawn under
     * each row from 6.95 in steps of 0.8, and column lines run from 3.5 to the last rule. For 3
     * rows the rules fall at 6.95, 7.75 and 8.55, while 0 rows give column lines only down to
     * 6.15.
     */
    public void printLine(int y)
    {
    	System.out.println("numLine=");
    	setLocation(1f, 3.5f);
        drawRect(25.525f, 2.65f);
        
        float lineY = 6.95f;
        float[] xl = { 1.0f, 2.5f, 5.0f, 7.5f, 10.0f, 15.5f, 18.5f, 21.5f, 24.5f, 26.5f };
        
        for(int i=0;i<y;i++)
        {
            setLocation(1f, lineY);
            lineTo(26.5f,lineY);

            lineY+=0.8f;                  
      }
      float endY = lineY-0.8f;
      for(int i=0;i<xl.length;i++)
      {
          setLocation(xl[i],3.5f);
          lineTo(xl[i],endY);
      }
  }

    /**
     * The first letter of pr picks the drawText mode: M gives 0, R gives 1 and anything else, such
     * as L, gives -1; an empty pr throws StringIndexOutOfBoundsException.
     */
    void setText(float x,float y,String s,String pr )
    {
        setLocation(x,y);
        if(pr.charAt(0) == 'M')
            drawText(s,0);
        else if(pr.charAt(0) == 'R')
            drawText(s,1);
        else
            drawText(s,-1);
    }
    
    
}
