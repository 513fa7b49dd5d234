/*
 * Renders numbered policy lists onto the Mview, 32 rows per page, from a TempFile walked with
 * first and next. drawTabianPolicyView pairs with headOfBranchTabian for the sequence, policy and
 * name columns. drawTabianHeadPolicyView pairs with headOfTabian and adds an "underwrt" column.
 * Each header routine resets the view, picks title text from the first characters of typeView and
 * tabian, shows branchNo and the total record count, and draws the full 32-row ruled grid. The row
 * loop then fills the cells and saves the page. Both pairs share font14 and the view's current
 * drawing position.
 */
package rte.bl.underwrite.contentreport;

import java.awt.Color;

import manit.M;
import manit.Mview;
import manit.Vfont;

import utility.cfile.TempFile;
import utility.support.DateInfo;

public class TabianPolicyView extends Mview {
	
	Vfont font14 =  Vfont.fontSize(Vfont.vfont(),14) ;
	/**
	 *Draws the numbered policy list, 32 rows per page.
	 */
	public void drawTabianPolicyView(String branchNo, String sdate1, String typeView, String whichSect, String sdate, String tabian, TempFile status) {
		// y is the offset of the current row below 4.5, and line counts rows on this page. seq is
		// never reset, so numbering runs on across pages.
		float y = 0;
		int seq = 0;
		int line = 0;
		for (boolean bb = status.first(); bb;  bb = status.next()) {
			if (line == 0) {
				// status.fileSize() is passed as the total count printed on every page's header,
				// not the count on that page.
				headOfBranchTabian(sdate1,branchNo,typeView,whichSect,tabian,sdate,status.fileSize());
				y = 0;
			}
			seq++;
			setLocation(2.8f, 4.5f+ y);
			drawText(M.itoc(seq),0);

			setLocation(5.7f, 4.5f+ y);
			drawText(status.get("policy"),0);

			setLocation(8.2f, 4.5f+ y);
			drawText(status.get("name"));

			line++;
			y+=0.7f;
			// With rows 0.7 apart starting at 4.5, row 32 lands at 4.5 + 31 × 0.7 = 26.2. That is
			// the last band in the grid headOfBranchTabian draws.
			if (line == 32) {
				savePage();
				line=0;
			}
		} 
		 // An empty file never draws a header, so no page is saved.
		 if (line >0)  savePage();

} // end of drawTabianPolicyView

	/**
	 * typeView and tabian must be non-empty, since charAt(0) is read. sdate1 needs at least six
	 * characters: "25670315" prints substring(4,6) + "/" + substring(2,4) = "03/67". If typeView
	 * is neither 'B', 'H' nor 'M', or tabian is neither 'O' nor 'I', the second title line is left
	 * blank.
	 */
	public void headOfBranchTabian( String sdate1, String branchNo,String typeView, String whichSect, String tabian, String sdate, int nline   ){
	
		 reset();
		 setFont(font14);
		 setColor(Color.black);
	
		 // 'B' selects one title text and shows whichSect. Every other typeView uses the second
		 // title and chooses its line-two wording by 'H' or 'M'.
		 if (typeView.charAt(0) == 'B') {
			 		
			setLocation(11.0f,1.7f);
			drawText(M.stou("\u00c3\u00d2\u00c2\u00a1\u00d2\u00c3\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00b7\u00d5\u00e8\u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4\u00cd\u00cd\u00a1\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00b7\u00d5\u00e8\u00ca\u00d2\u00a2\u00d2   (")+DateInfo.formatDate(8,sdate)+")",0);
			
			setLocation(11.0f,2.4f);
			if (tabian.charAt(0) == 'O') {
				drawText(M.stou("\u00ca\u00d2\u00a2\u00d2  ")+whichSect+M.stou("   \u00a7\u00c7\u00b4\u00e0\u00b4\u00d7\u00cd\u00b9 ")+sdate1.substring(4,6)+"/"+sdate1.substring(2,4)+M.stou("   \u00bb\u00c3\u00d0\u00e0\u00c0\u00b7 \u00c3\u00d2\u00c2\u00a7\u00c7\u00b4"),0);
			} else if (tabian .charAt(0) == 'I'){
				drawText(M.stou("\u00ca\u00d2\u00a2\u00d2  ")+whichSect+M.stou("   \u00a7\u00c7\u00b4\u00e0\u00b4\u00d7\u00cd\u00b9 ")+sdate1.substring(4,6)+"/"+sdate1.substring(2,4)+M.stou("   \u00bb\u00c3\u00d0\u00e0\u00c0\u00b7 \u00c3\u00d2\u00c2\u00e0\u00b4\u00d7\u00cd\u00b9"),0);
			} 
		 } else {
		 	setLocation(11.0f,1.7f);
			drawText(M.stou("\u00c3\u00d2\u00c2\u00a1\u00d2\u00c3\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00b7\u00d5\u00e8\u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4\u00cd\u00cd\u00a1\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00b7\u00d5\u00e8\u00ca\u00b9\u00ad. (")+DateInfo.formatDate(8,sdate)+")",0);
			
			setLocation(11.0f,2.4f);
			if (tabian.charAt(0) == 'O') {
				if (typeView.charAt(0) == 'H')
					drawText(M.stou("\u00e1\u00ba\u00ba\u00e4\u00c1\u00e8\u00b5\u00c3\u00c7\u00a8\u00ca\u00d8\u00a2\u00c0\u00d2\u00be ")+M.stou("  \u00a7\u00c7\u00b4\u00e0\u00b4\u00d7\u00cd\u00b9 ")+sdate1.substring(4,6)+"/"+sdate1.substring(2,4)+M.stou("     \u00bb\u00c3\u00d0\u00e0\u00c0\u00b7 \u00c3\u00d2\u00c2\u00a7\u00c7\u00b4"),0);
				else 
 				if (typeView.charAt(0) == 'M')
					drawText(M.stou("\u00e1\u00ba\u00ba\u00b5\u00c3\u00c7\u00a8\u00ca\u00d8\u00a2\u00c0\u00d2\u00be ")+M.stou("  \u00a7\u00c7\u00b4\u00e0\u00b4\u00d7\u00cd\u00b9 ")+sdate1.substring(4,6)+"/"+sdate1.substring(2,4)+M.stou("     \u00bb\u00c3\u00d0\u00e0\u00c0\u00b7 \u00c3\u00d2\u00c2\u00a7\u00c7\u00b4"),0);
			} else if (tabian .charAt(0) == 'I'){
				if (typeView.charAt(0) == 'H')
					drawText(M.stou("\u00e1\u00ba\u00ba\u00e4\u00c1\u00e8\u00b5\u00c3\u00c7\u00a8\u00ca\u00d8\u00a2\u00c0\u00d2\u00be ")+M.stou("  \u00a7\u00c7\u00b4\u00e0\u00b4\u00d7\u00cd\u00b9 ")+sdate1.substring(4,6)+"/"+sdate1.substring(2,4)+M.stou("    \u00bb\u00c3\u00d0\u00e0\u00c0\u00b7 \u00c3\u00d2\u00c2\u00e0\u00b4\u00d7\u00cd\u00b9"),0);
				else 
 				if (typeView.charAt(0) == 'M')
					drawText(M.stou("\u00e1\u00ba\u00ba\u00b5\u00c3\u00c7\u00a8\u00ca\u00d8\u00a2\u00c0\u00d2\u00be ")+M.stou("  \u00a7\u00c7\u00b4\u00e0\u00b4\u00d7\u00cd\u00b9 ")+sdate1.substring(4,6)+"/"+sdate1.substring(2,4)+M.stou("     \u00bb\u00c3\u00d0\u00e0\u00c0\u00b7 \u00c3\u00d2\u00c2\u00e0\u00b4\u00d7\u00cd\u00b9"),0);
			} 
		 }
	

		 
		setLocation(11.0f,3.1f);
		drawText(M.stou("\u00bc\u00d9\u00e9\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2 :  ")+branchNo+M.stou("    \u00a8\u00d3\u00b9\u00c7\u00b9  ")+M.itoc(nline)+M.stou("   \u00c3\u00d2\u00c2"),0);


		// The frame spans y 3.8 to 3.8 + 23.1 = 26.9. The dividers at x 3.5 and 8.0 separate the
		// sequence, policy and name columns, whose text starts at 2.8, 5.7 and 8.2.
		setLocation(2.0f,3.8f);
		drawRect(16.5f, 23.1f);

		setLocation(3.5f,3.8f);
		lineTo(3.5f,26.85f);

		setLocation(8.0f,3.8f);
		lineTo(8.0f,26.85f);		

		
		setLocation(2.2f,3.9f);
		drawText(M.stou("\u00c5\u00d3\u00b4\u00d1\u00ba                      \u00e0\u00c5\u00a2\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec                                                                       \u00aa\u00d7\u00e8\u00cd-\u00ca\u00a1\u00d8\u00c5"));

		// Draws 32 rules at 3.8 + 0.7k for k = 1 to 32, the last at 26.2. Together with the frame
		// bottom at 26.9, this leaves one heading band above the rows and 32 row bands, matching
		// the 32-row page limit.
		float y = 0.7f;
		int i=0;
		for (i=0; i<32; i++){
			setLocation(2.0f,3.8f+y);
			lineTo(18.45f, 3.8f+y);
			y+=0.7f;
		}

	} // end of headOfBranchTabian
	
	/**
	 * Works like drawTabianPolicyView but draws four columns, including status "underwrt" at x
	 * 14.2. font14 is rebuilt here with the same size the field starts with.
	 */
	public void drawTabianHeadPolicyView(String branchNo, String sdate1, String typeView, String whichSect, String sdate, String tabian, TempFile status) {
			font14 =  Vfont.fontSize(Vfont.vfont(),14) ;
		float y = 0;
		int seq = 0;
		int line = 0;

		for (boolean bb = status.first(); bb;  bb = status.next()) {
			if (line == 0) {
				headOfTabian(sdate1,branchNo,typeView,whichSect,tabian,sdate,status.fileSize());
				y = 0;
			}
			seq++;
			setLocation(2.8f, 4.5f+ y);
			drawText(M.itoc(seq),0);
			setLocation(4.7f, 4.5f+ y);
			drawText(status.get("policy"),0);
			setLocation(6.2f, 4.5f+ y);
			drawText(status.get("name"));
			setLocation(14.2f, 4.5f+ y);
			drawText(status.get("underwrt"));

			line++;
			y+=0.7f;
			if (line == 32) {
				savePage();
				line=0;
			}
		} 
		 if (line >0)  savePage();

} // end of drawTabianHeadPolicyView

	/**
	 * Differs from headOfBranchTabian in two ways. When typeView is not 'B', a second title line
	 * is drawn only for tabian 'O' with typeView 'H'. Its dividers sit at x 3.5, 6.0 and 14.0 to
	 * frame the four columns.
	 */
	public void headOfTabian( String sdate1, String branchNo,String typeView, String whichSect, String tabian, String sdate, int nline   ){

		 reset();
		 setFont(font14);
		 setColor(Color.black);
 	

		 if (typeView.charAt(0) == 'B') {
			 		
			setLocation(11.0f,1.7f);
			drawText(M.stou("\u00c3\u00d2\u00c2\u00a1\u00d2\u00c3\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00b7\u00d5\u00e8\u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4\u00cd\u00cd\u00a1\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00b7\u00d5\u00e8\u00ca\u00d2\u00a2\u00d2   (")+DateInfo.formatDate(8,sdate)+")",0);
			
			setLocation(11.0f,2.4f);
			if (tabian.charAt(0) == 'O') {
				drawText(M.stou("\u00ca\u00d2\u00a2\u00d2  ")+whichSect+M.stou("   \u00a7\u00c7\u00b4\u00e0\u00b4\u00d7\u00cd\u00b9 ")+sdate1.substring(4,6)+"/"+sdate1.substring(2,4)+M.stou("   \u00bb\u00c3\u00d0\u00e0\u00c0\u00b7 \u00c3\u00d2\u00c2\u00a7\u00c7\u00b4"),0);
			} else if (tabian .charAt(0) == 'I'){
				drawText(M.stou("\u00ca\u00d2\u00a2\u00d2  ")+whichSect+M.stou("   \u00a7\u00c7\u00b4\u00e0\u00b4\u00d7\u00cd\u00b9 ")+sdate1.substring(4,6)+"/"+sdate1.substring(2,4)+M.stou("   \u00bb\u00c3\u00d0\u00e0\u00c0\u00b7 \u00c3\u00d2\u00c2\u00e0\u00b4\u00d7\u00cd\u00b9"),0);
			} 
		 } else {
		 	setLocation(11.0f,1.7f);
			drawText(M.stou("\u00c3\u00d2\u00c2\u00a1\u00d2\u00c3\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00b7\u00d5\u00e8\u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4\u00cd\u00cd\u00a1\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00b7\u00d5\u00e8\u00ca\u00b9\u00ad. (")+DateInfo.formatDate(8,sdate)+")",0);
			
			setLocation(11.0f,2.4f);
			if (tabian.charAt(0) == 'O') {
				if (typeView.charAt(0) == 'H')
					drawText(M.stou("  \u00a7\u00c7\u00b4\u00e0\u00b4\u00d7\u00cd\u00b9 ")+sdate1.substring(4,6)+"/"+sdate1.substring(2,4)+M.stou("     \u00bb\u00c3\u00d0\u00e0\u00c0\u00b7 \u00c3\u00d2\u00c2\u00a7\u00c7\u00b4"),0);

			} 

		 }

		setLocation(11.0f,3.1f);
		drawText(M.stou("\u00bc\u00d9\u00e9\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2 :  ")+branchNo+M.stou("    \u00a8\u00d3\u00b9\u00c7\u00b9  ")+M.itoc(nline)+M.stou("   \u00c3\u00d2\u00c2"),0);


		setLocation(2.0f,3.8f);
		drawRect(16.5f, 23.1f);

		setLocation(3.5f,3.8f);
		lineTo(3.5f,26.85f);

		setLocation(6.0f,3.8f);
		lineTo(6.0f,26.85f);		

		setLocation(14.0f,3.8f);
		lineTo(14.0f,26.85f);		

		setLocation(2.2f,3.9f);
		drawText(M.stou("\u00c5\u00d3\u00b4\u00d1\u00ba             \u00e0\u00c5\u00a2\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec                                           \u00aa\u00d7\u00e8\u00cd-\u00ca\u00a1\u00d8\u00c5                                  UW \u00e0\u00a8\u00e9\u00d2\u00a2\u00cd\u00a7\u00e0\u00a4\u00ca"));

		// Uses the same 32 rules as headOfBranchTabian, so the 32-row paging in
		// drawTabianHeadPolicyView fills exactly one grid.
		float y = 0.7f;
		int i=0;
		for (i=0; i<32; i++){
			setLocation(2.0f,3.8f+y);
			lineTo(18.45f, 3.8f+y);
			y+=0.7f;
		}

	} // end of headOfTabian
	
}
