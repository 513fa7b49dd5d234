/*
 * Builds a paged report for one year-month and section, drawn as soon as the object is
 * constructed. printReport fetches rows through getData, writes up to 17 rows per page, and calls
 * printHead when a page starts and printLine before each savePage. The fields page, v and the
 * fonts are shared across these calls. lineX holds the x of each column boundary and lineY the top
 * y of the matching vertical rule; both have 25 entries, because printLine reads them by the same
 * index.
 */
package underwrite.preunderwrite;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.util.Vector;

import manit.M;
import manit.Mrender;
import manit.Mview;
import manit.PrintQueue;
import manit.rte.Result;

import utility.rteutility.PublicRte;
import utility.underwrite.UnderwrtSection;

public class ReportUCCFollowBySection extends Mview{
    Font f14,f11,f7B,f13,f12B,f13B,f14B,f16B;
    Vector v;
    int page=0,n1;
    float yy=0.3F;
    String section,ym;
    float[] lineX = {1.0F,2.8F,3.8F,5.2F,6.6F,8.0F
                    ,9.4F,10.8F,12.2F,13.2F,14.2F,15.2F,16.2F,17.2F,18.2F
                    ,19.2F,20.2F,21.2F,22.2F,23.2F,24.2F,25.4F,26.6F,27.8F
                    ,29.0F};
    float[] lineY = {3.5F,3.5F,3.5F,4.3F,5.1F,5.1F,5.1F,3.5F,3.5F
                    ,5.1F,5.1F,5.1F,4.3F,5.1F,5.1F,5.1F
                    ,4.3F,5.1F,5.1F,5.1F,4.3F,5.1F,5.1F,5.1F
                    ,5.1F};

    /**
     * Fonts must exist before printReport runs; any exception is only printed, leaving whatever
     * pages were already saved.
     */
    public ReportUCCFollowBySection(String ym,String section){
        super();
        this.section   = section;
        this.ym        = ym;
        try{
		      f13   = M.getFont().deriveFont(13F);
		      f14   = M.getFont().deriveFont(14F);
		      f12B  = M.getFont().deriveFont(Font.BOLD,12F);
		      f13B  = M.getFont().deriveFont(Font.BOLD,13F);
		      f14B  = M.getFont().deriveFont(Font.BOLD,14F);
		      f16B  = M.getFont().deriveFont(Font.BOLD,16F);
		      printReport(this.ym);
        }catch(Exception e){
            System.out.println("Error underwrite turnaround "+e.getMessage());
        }
    }
  public void printReport(String ym){    
    // k counts rows on the current page and decides page breaks; l counts all rows.
    int k=0;
    int l=0;
    System.out.println("==================  PrintReport  =================");
    float x=1,y=6.1F;
		setColor(Color.BLACK);
	  v = getData();
    for(int i=0;i<v.size();i++){
      String[] rec = (String[])v.elementAt(i);
      // 17 rows per page
      if(k==0||k==17){
          if (k==17) {
							printLine(k);
							savePage();
              k=0;
							y = 6.1F;
							reset();
          }
        printHead();
      }
      l++;
      k++;
      setFont(f13);
			x = lineX[0]+0.1F;
			writeText(x,y,rec[1],"L");      
  		x = lineX[1]+0.5F;        
      writeText(x,y,rec[2],"M");
      x = lineX[3]-0.2F;
			writeText(x,y,M.edits(rec[3]),"R");
			x = lineX[4]-0.2F;
			writeText(x,y,M.edits(rec[4]),"R");
			x = lineX[5]-0.2F;
			writeText(x,y,M.edits(rec[5]),"R");
			x = lineX[6]-0.2F;
			writeText(x,y,M.edits(rec[6]),"R");
      // Sum of rec[4], rec[5] and rec[6]. The next column is that sum over rec[3] as a percentage;
      // for example, 50 over 200 gives 0.25000, times 100 gives 25.00.
      String sql1 = M.addnum(M.addnum(rec[4],rec[5]),rec[6]);
			x = lineX[7]-0.2F;
			writeText(x,y,M.edits(sql1),"R");
			x = lineX[8]-0.2F;
			writeText(x,y,M.multiply(M.divide(sql1,rec[3],5),"100",2),"R");
      System.out.println("DIV : "+M.divide(sql1,rec[3],5));  
			x = lineX[9]-0.2F;
			writeText(x,y,M.edits(rec[7]),"R");
			x = lineX[10]-0.2F;
			writeText(x,y,M.edits(rec[8]),"R");
			x = lineX[11]-0.2F;
			writeText(x,y,M.edits(rec[9]),"R");
			x = lineX[12]-0.2F;
			writeText(x,y,M.edits(rec[10]),"R");
			x = lineX[13]-0.2F;
			writeText(x,y,M.edits(rec[11]),"R");
			x = lineX[14]-0.2F;
			writeText(x,y,M.edits(rec[12]),"R");
			x = lineX[15]-0.2F;
			writeText(x,y,M.edits(rec[13]),"R");
			x = lineX[16]-0.2F;
			writeText(x,y,M.edits(rec[14]),"R");
			x = lineX[17]-0.2F;
      // The last four columns add the matching bucket of the two four-column groups: rec[7] with
      // rec[11], and so on through rec[10] with rec[14].
      String sql2 = M.addnum(rec[7],rec[11]);
			writeText(x,y,M.edits(sql2),"R");
			x = lineX[18]-0.2F;
      String sql3 = M.addnum(rec[8],rec[12]);
			writeText(x,y,M.edits(sql3),"R");
			x = lineX[19]-0.2F;
      String sql4 = M.addnum(rec[9],rec[13]);
			writeText(x,y,M.edits(sql4),"R");
			x = lineX[20]-0.2F;
      String sql5 = M.addnum(rec[10],rec[14]);
			writeText(x,y,M.edits(sql5),"R");
			// Rows are 0.8 apart, starting at 6.1, so 17 rows fit above the lower page edge.
			y+=0.8F;
    }
			printLine(k);
			savePage();
    }
    void writeText(float x,float y,String txt,String mLR){
      setLocation(x,y);                  
      // Only the first character of mLR counts: L passes -1, R passes 1, and any other value, such
      // as "M", passes 0.
      if(mLR.charAt(0)=='L') drawText(txt,-1);
      else if(mLR.charAt(0)=='R') drawText(txt,1);
      else drawText(txt,0);
    }
    public void printHead() {            
      // page grows once per printed header, so the number printed at the top right matches the
      // page count.
      page++;
      setFont(f14);
      setLocation(32.7F,2.0F);
      drawText(M.itoc(page));

      float y = 1.5F;
			float x = 1.0F;
      setFont(f16B);
      setLocation(14.0F,y);
      // ym must have at least six characters; characters 4 and 5 are read as the month number, so
      // "202403" gives month 3.
      drawText(M.stou("\u00ca\u00b6\u00d4\u00b5\u00d4\u00a1\u00d2\u00c3\u00b5\u00d4\u00b4\u00b5\u00d2\u00c1\u00e0\u00a4\u00ca\u00a8\u00d2\u00a1 UCC \u00bb\u00c3\u00d0\u00a8\u00d3\u00e0\u00b4\u00d7\u00cd\u00b9 ")+M.getmonth(M.ctoi(ym.substring(4,6))),0); 
      setLocation(14.0F,y+0.8F);      
      drawText(M.stou("\u00ca\u00d2\u00c2\u00a7\u00d2\u00b9\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00aa\u00d5\u00c7\u00d4\u00b5\u00c3\u00d2\u00c2\u00ba\u00d8\u00a4\u00a4\u00c5 / \u00ca\u00e8\u00c7\u00b9 ")+UnderwrtSection.getSectionName(section),0);     
      setFont(f14B);
      y+=2.5F;
			setLocation(1.9F,y);    
			drawText(M.stou("\u00a8\u00b9\u00b7."),0);
			setLocation(1.9F,y+0.7F);    
			drawText("UCC",0);
			setLocation(3.2F,y+0.35F);    
			drawText("P",0);
      setLocation(4.5F,y+0.5F);      
			drawText(M.stou("\u00a4\u00d3\u00a2\u00cd"),0);
      setLocation(4.5F,y+1.1F);      
			drawText(M.stou("\u00b7\u00d1\u00e9\u00a7\u00cb\u00c1\u00b4"),0);
      setLocation(8.0F,y-0.3F);      
      drawText(M.stou("\u00a8\u00d3\u00b9\u00c7\u00b9"),0);
      setLocation(8.0F,y+0.4F);      
      drawText(M.stou("\u00a1\u00d2\u00c3\u00b5\u00d4\u00b4\u00b5\u00d2\u00c1\u00e0\u00a4\u00ca\u00a8\u00d2\u00a1 UCC"),0);                    
			x+=3.5F;
      // x starts at 4.5 and grows before each draw, placing the four labels at 5.9, 7.3, 8.7 and
      // 10.1.
      String h[] = {"FYI","Res.","Call",M.stou("\u00c3\u00c7\u00c1")};
	    for(int i=0;i<h.length;i++){
 			  setLocation(x+=1.4F,y+1.25F);      
				drawText(h[i],0);
   	  }
      setLocation(11.5F,y-0.1F);      
      drawText(M.stou("%\u00a1\u00d2\u00c3"),0);
      setLocation(11.5F,y+0.4F);      
      drawText(M.stou("\u00b5\u00d4\u00b4\u00b5\u00d2\u00c1"),0);
      setLocation(11.5F,y+0.9F);      
      drawText(M.stou("\u00a8\u00d2\u00a1 UCC"),0);
      setLocation(lineX[16],y-0.3F);      
      drawText(M.stou("\u00a8\u00d3\u00b9\u00c7\u00b9\u00c7\u00d1\u00b9\u00b7\u00d5\u00e8\u00b5\u00cd\u00ba\u00a1\u00c5\u00d1\u00ba (\u00c7\u00d1\u00b9\u00b7\u00d3\u00a1\u00d2\u00c3)"),0);
      setLocation(lineX[10],y+0.4F);      
      drawText(M.stou("\u00e0\u00be\u00d7\u00e8\u00cd\u00b4\u00d3\u00e0\u00b9\u00d4\u00b9\u00a1\u00d2\u00c3"),0);
      setLocation(lineX[14],y+0.4F);      
      drawText(M.stou("\u00e0\u00be\u00d7\u00e8\u00cd\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd\u00a1\u00c5\u00d1\u00ba"),0);
 			setLocation(lineX[18],y+0.4F);      
			drawText(M.stou("\u00c3\u00c7\u00c1"),0);
 			setLocation(lineX[22],y+0.4F);      
			drawText("%",0);
			x+=1.65F;
      // Four groups of the labels 1, 2, 3 and >3. After x reaches 11.75, the first 13 labels step
      // 1.0 (12.75 to 24.75) and the last three step 1.2 (25.95 to 28.35).
      String h2[] = {"1","2","3",">3","1","2","3",">3","1","2","3",">3","1","2","3",">3"};
      for(int i=0;i<h2.length;i++){
       	if(i<13)setLocation(x+=1.0F,y+1.25F);                
      	else setLocation(x+=1.2F,y+1.25F);
        drawText(h2[i],0);
   	  }
    }
    public void printLine(int k){
          setLocation(1F,3.5F);
          BasicStroke str1 = new BasicStroke(0.7F);
          setStroke(str1);
          // The header box runs from y 3.5 down to 5.9, which is where the vertical rules end when
          // k is 0.
          drawRect(28.02F,2.4F);
					setLocation(lineX[2],4.3F);  
          float yy,xx = 1F;
					lineTo(lineX[7],4.3F);  
					setLocation(lineX[3],5.1F);  
					lineTo(lineX[7],5.1F);  
					setLocation(lineX[8],4.3F);  
					lineTo(29F,4.3F);    
					setLocation(lineX[8],5.1F);  
					lineTo(29F,5.1F);    
          // Each rule sits 0.6 below the text of its row, so k rows need k rules, from 6.7 in
          // steps of 0.8.
          yy = 6.7F;  // bottom of the first data row
          for(int i=0;i<k;i++){
						setLocation(xx,yy);
            lineTo(29.0F,yy);
            yy+=0.8F;
          }
          // Undoes the last step so that the vertical rules stop at the bottom rule of the last
          // row; for k of 17, that is 19.5.
          yy-=0.8F;
          for(int i=0;i<lineX.length;i++){
              setLocation(lineX[i],lineY[i]);  
              lineTo(lineX[i],yy);  
          }
    }
  Vector getData() {    
    String[] para = {ym,section};
    // Sends ym and section to the remote RteSearchFollowUCC2 search. Each row is a String array
    // that printReport reads from index 1 through 14.
    Result result = PublicRte.getResult("blcunderwrite","RteSearchFollowUCC2",para);
    int status = result.status();
    Object obj = result.value();
    if(status!=0){
      System.out.println("error = "+obj.toString());
    } 
    return (Vector)obj;
  }
  public static void main(String args[]){
    // Must be set before construction, because the report is drawn inside the constructor.
    System.setProperty("PRINTER","laser,raster,report1:report1,screen,report");
    // args[0] is the year-month and args[1] the section code.
    ReportUCCFollowBySection reprt = new ReportUCCFollowBySection(args[0],args[1]);
    Mrender mr = PrintQueue.renderer("report");
    // Renders every page saved during construction, from 0 through getPageCount minus 1.
    mr.render(reprt,0,reprt.getPageCount()-1);
    mr.landscape();
  }     
}
