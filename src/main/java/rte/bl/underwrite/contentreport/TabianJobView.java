/*
 * Draws a paged list of underwriters and their policies from a TempMasicFile onto the Mview. The
 * constructor renders everything: setview walks the records from first to next and calls
 * headOfTabian at the start of each page. Each row prints the policy, and prints the underwriter
 * only when it changes or at the top of a page. drawTabianTable boxes the finished rows and saves
 * the page. A page breaks after 25 rows, when "which" changes, or, with flag set, when "jobNo"
 * changes.
 */
package rte.bl.underwrite.contentreport;

import manit.M;
import manit.Mview;
import manit.Vfont;

import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.content.HeadMaster;

import utility.support.DateInfo;
import utility.underwrite.UnderwrtJob;

public class TabianJobView extends Mview {
	Vfont font14;
	HeadMaster hd=null;

	/**
	 * The sdate argument reaches setview as timeTabian. If HeadMaster cannot be built, hd stays
	 * null and every policy is drawn without the ULIP marker.
	 */
	public TabianJobView (TempMasicFile tmp,String sdate,boolean flag) {
		font14 = Vfont.fontSize(Vfont.vfont(),14) ;
		try {
			hd=new HeadMaster();
		} catch (Exception e) {
			System.out.println("error in TabianJobView - "+e.getMessage());
		}
		setview(tmp,sdate,flag);
	}

	/**
	 * Resets the view and draws the title, the date line and three column headings, then rules a
	 * line at y 5.3, where setview's first row starts. The time is appended only when
	 * M.ctoi(timeTabian) is non-zero.
	 */
	public void headOfTabian(String headValue,String jobNo,String which,String timeTabian) {
		reset();
		setFont(font14);
		setLocation(7.0f,2.5f);
		System.out.println("which : "+ which);
		System.out.println("which : "+utility.underwrite.UnderwrtJob.getJobName(jobNo));

		System.out.println("which : "+utility.underwrite.UnderwrtSection.getSectionName(which));
		drawText(M.stou("\u00b7\u00d0\u00e0\u00ba\u00d5\u00c2\u00b9\u00a1\u00d2\u00c3\u00e1\u00a8\u00a1\u00a7\u00d2\u00b9  ")+UnderwrtJob.getJobName(jobNo)+utility.underwrite.UnderwrtSection.getSectionName(which) );
		setLocation(8.2f,3.3f);
		System.out.println("time - "+timeTabian);
		if( M.ctoi(timeTabian) != 0)
			drawText(M.stou("\u00bb\u00c3\u00d0\u00a8\u00d3\u00c7\u00d1\u00b9\u00b7\u00d5\u00e8 ")+DateInfo.formatDate(1,headValue)+M.stou(" \u00a4\u00c3\u00d1\u00e9\u00a7\u00b7\u00d5\u00e8 ")+timeTabian);
		else
			drawText(M.stou("\u00bb\u00c3\u00d0\u00a8\u00d3\u00c7\u00d1\u00b9\u00b7\u00d5\u00e8 ")+DateInfo.formatDate(1,headValue));

		setLocation(3.6f,4.5f);
		drawText(M.stou("\u00bc\u00d9\u00e9\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2 "));
		setLocation(8.6f,4.5f);
		drawText(M.stou("\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec"));
		setLocation(13.9f,4.5f);
		drawText(M.stou("\u00cb\u00c1\u00d2\u00c2\u00e0\u00cb\u00b5\u00d8"));
		setLocation(1.8f,5.3f);
		lineTo(19.05f,5.3f);
	}// end of headOfTabian

	/**
	 * i counts rows on the current page and y is the next row's baseline, stepping 0.8 from 5.3.
	 * After 25 rows y is 5.3 + 25 × 0.8 = 25.3.
	 */
	public void setview(TempMasicFile tmp,String timeTabian,boolean flag){
		int i =0;float y = 5.3f;boolean first;
		first = tmp.first();
		String oldwhich = tmp.get("which");
		String oldjob   = tmp.get("jobNo");
		// The i == 0 test below also prints the underwriter on the first row of each page, so this
		// starting value never blocks that.
		String unw = "XXXXXXX";

		while( first ){
			if( i == 0 )
				headOfTabian(tmp.get("sdate"),tmp.get("jobNo"),tmp.get("which"),timeTabian);
			System.out.println("unw = "+unw+" "+tmp.get("underwrtNo"));
			if( unw.compareTo(tmp.get("underwrtNo")) != 0  || i == 0 ) {
				unw = tmp.get("underwrtNo");
				setLocation(2.2f,y);
				drawText(tmp.get("underwrtNo")+" "+tmp.get("underwrtName"));
			}
			setLocation(7.5f,y);
			String ptype = "";
			if( hd != null ) ptype = hd.typeOfMaster(tmp.get("policy"));
			System.out.println("ptype - "+ptype+" "+(hd == null)); 
			if (ptype.length() > 0 && ptype.charAt(0)=='L')
				drawText(tmp.get("policy") + " (ULIP)" + tmp.get("policyName"));
			else
				drawText(tmp.get("policy")+" "+tmp.get("policyName"));
			y += 0.8f;
			i++;
			first = tmp.next();
			// a new page starts after 25 rows, or when the section (or, with flag, the job) changes
			if( i != 25 
				&& tmp.get("which").compareTo(oldwhich) == 0  
				&& ( ! flag
					||  tmp.get("jobNo").compareTo(oldjob) == 0 ) 
				) continue;
			// The page is closed here, but the next header is drawn only on the next pass. That
			// pass reads the current record, the first of the new page.
			i = 0;
			drawTabianTable(y);
			y = 5.3f;
			oldwhich = tmp.get("which");
			if( tmp.get("jobNo").compareTo(oldjob) != 0 ) 
				oldjob   = tmp.get("jobNo");
		}
		// Closes a partly filled last page; with no records nothing is drawn or saved.
		if( i != 0 ) drawTabianTable(y);
	}//end of setview

	/**
	 * The box's height is y - 4.45 from the top at 4.5, so it fits the rows actually drawn: for 25
	 * rows y is 25.3 and the height argument is 20.85. The two dividers stop at y for the same
	 * reason.
	 */
	private void drawTabianTable(float y) {
		setLocation(1.8f,4.5f);
		drawRect(17.3f,y-4.45f);
		setLocation(6.6f,4.5f);
		lineTo(6.6f,y);
		setLocation(11.6f,4.5f);
		lineTo(11.6f,y);
		savePage() ;
	}

}
