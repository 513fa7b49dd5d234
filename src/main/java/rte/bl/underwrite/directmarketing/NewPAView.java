/*
 * Lays out a printed daily report of personal-accident policy renewals using Mview drawing calls,
 * followed by a summary page. printBody walks the TempMasicFile from its first record and draws
 * one row per record. It starts a new page with printHeader after every 35 rows. For each row it
 * also folds sum and premium into totalS and totalP, at the slot of the plan code's position in
 * DMUtility.paPlan. After the last row it closes the grid with printLine, saves the page, and
 * draws a summary page from those totals. printSummary reads totals that only printBody fills, so
 * it must run after printBody.
 */
package rte.bl.underwrite.directmarketing;

import java.awt.BasicStroke;
import java.awt.Color;
import java.util.Vector;

import manit.M;
import manit.Mview;
import manit.Vfont;

import rte.bl.underwrite.TempMasicFile;

import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class NewPAView extends Mview{

	/**
	 * Sizes are applied in the constructor; the vfont(1) variants are used for the title and
	 * column headings, and the plain ones for row text.
	 */
	Vfont font12 = Vfont.vfont();
	Vfont font12B = Vfont.vfont(1);
	
	Vfont font14 = Vfont.vfont();
	Vfont font14B = Vfont.vfont(1);

	Vfont font16 = Vfont.vfont();
	Vfont font16B = Vfont.vfont(1);		
	/**
	 * One slot per entry of DMUtility.paPlan, combined with M.addnum; printBody resets and fills
	 * them, and printSummary reads them.
	 */
	String[] totalS;
	String[] totalP;
	/**
	 * Read once when the view is built; the order of paPlan fixes both the totals index and the
	 * order of rows on the summary page.
	 */
	int numPa = DMUtility.paPlan.length;
	String[] namePlanPa = DMUtility.paPlan;

	NewPAView(){
		font12 = Vfont.fontSize(font12, 12);
		font12B = Vfont.fontSize(font12B, 12);	
		font14 = Vfont.fontSize(font14, 14);
		font14B = Vfont.fontSize(font14B, 14);	
		font16 = Vfont.fontSize(font16, 16);
		font16B = Vfont.fontSize(font16B, 16);	
		
	}

	/**
	 * Returns cn strings of "0", which serve as the starting values that M.addnum combines with
	 * each row's figures.
	 */
	private String[] initArray(int cn){
		String[] n = new String[cn];
		for(int i=0;i<cn;i++){
			n[i] = "0";
		}
		return n;
	}

	/**
	 * Linear search that returns the first index whose trimmed plan name gives an M.cmps result of
	 * 0 against plan, which is not trimmed. When nothing matches it returns 100.
	 */
	private int checkType(String plan){
		for(int j=0;j<numPa;j++){
			if(M.cmps(namePlanPa[j].trim(),plan)==0){
				return j;
			}
		}
		return 100;
	}

	/**
	 * Draws the page label, the title with sDate formatted by DateInfo.formatDate(2, …), a 19.2 by
	 * 0.6 heading box at y 3, and the column headings inside it. The heading x positions match the
	 * row text in printBody and the rules in printLine.
	 */
	public void printHeader(String sDate,String page){
		setFont(font12);
		setLocation(19.8f, 0.75f);	
		drawText("Page"+page,1);
		setFont(font16B);
		setLocation(10.5f,1.3f);
		drawText((M.stou("รายงานการต่ออายุกรมธรรม์ประกันอุบัติเหตุส่วนบุคคล ประจำวัน  ")+ DateInfo.formatDate(2,sDate)),0);
		setLocation(0.6f,3f);
		setStroke(new BasicStroke(0.6f));
		drawRect(19.2f, 0.6f);
		setFont(font12B);
		setLocation(1.1f,3f);
		drawText(M.stou("ลำดับ"),0);
		setLocation(2.9f,3f);
		drawText(M.stou("เลขกรมธรรม์"),0);
		setLocation(4.6f,3f);
		drawText(M.stou("แบบ"),0);
		setLocation(5.525f,3f);
		drawText(M.stou("แผน"),0);
		setLocation(9.55f,3f);
		drawText(M.stou("ชื่อ-นามสกุล ผู้เอาประกัน"),0);
		setLocation(14.75f,3f);
		drawText(M.stou("ทุนประกัน"),0);
		setLocation(17.47f,3f);
		drawText(M.stou("เบี้ยรับจริง"),0);
		setLocation(19.17f,3f);
		drawText(M.stou("ช่องทาง"),0);
	}

	/**
	 * Counts rows in two ways: i runs across the whole report as the printed sequence number,
	 * while numLine counts rows on the current page.
	 */
	public void printBody(TempMasicFile temp,String sDate){
		boolean flag = temp.first();
		System.out.println(temp.fileSize()+"view");
		totalS = initArray(numPa);
		totalP = initArray(numPa);
		float line=0,y=0;
		int page=0,i=0;
		float numLine=0;

		while(flag && i>=numLine){
			// start a new page every 35 rows
			if(numLine==0||numLine == 35){
				// Rows begin at 3.6, directly under the heading box, which spans 3 to 3.6.
				y = 3.6f;
				// On the first pass numLine is 0, so only a header is drawn. At 35, the current
				// page's grid is closed at the last row's y, then the page is saved and reset
				// before the next header.
				if(numLine == 35){
					printLine(line);
					savePage();
					reset();
					numLine = 0;
					line = 0;
				}
				page = page + 1;
				printHeader(sDate,M.itoc(page));
			}
			i++;
			numLine+=1;	
			System.out.println(temp.get("policyNo"));

			setFont(font14);
			setColor(Color.black);
			setLocation(1.1f, y);
			drawText(Integer.toString(i), 0);
			setLocation(2.9f, y);
			drawText(temp.get("policyNo"), 0);
			System.out.println(temp.get("policyNo"));
			setLocation(4.6f, y);
			drawText(temp.get("planCode"), 0);
			System.out.println(temp.get("policyNo"));
			setLocation(5.525f, y);
			drawText(temp.get("PAplan"), 0);
			System.out.println(temp.get("PAplan"));

			String strPremium,strSum,strPlanCode;
			System.out.println("firstName   ");

			// Elements 1 and 2 of the name vector go into two separate columns, so at least three
			// elements are expected.
			Vector vName = DMUtility.getMasterNameVector(temp.get("policyNo"));	
			setLocation(6.9f, y);					
			System.out.println("firstName   " + (String)vName.elementAt(1));
			drawText((String)vName.elementAt(1), -1);	
			System.out.println(temp.get("policyNo"));
			setLocation(9.45f, y);
			drawText((String)vName.elementAt(2), -1);
			System.out.println(temp.get("policyNo"));

			setLocation(16.0f, y);
			drawText(M.edits(temp.get("riderSum")), 1);
			System.out.println(temp.get("riderSum"));

			setLocation(18.39f, y);
			drawText(M.edits(temp.get("premium")), 1);
			System.out.println(temp.get("premium"));

			setLocation(19.17f, y);
			drawText(temp.get("channelCode"), 0);
			System.out.println(temp.get("channelCode"));

			// Each row moves down 0.6, and line keeps the bottom of the latest row for printLine;
			// after 35 rows y is 3.6 + 35 × 0.6 = 24.6.
			y +=0.6f;
			line = y;
			strPremium = temp.get("premium");
			strSum = temp.get("riderSum");
			strPlanCode = temp.get("planCode");
			// Totals are bucketed by the plan code's position in paPlan, so plans sharing a code
			// share one summary line.
			int codeChk = checkType(strPlanCode);
			totalS[codeChk] = M.addnum(totalS[codeChk], strSum);
			totalP[codeChk] = M.addnum(totalP[codeChk], strPremium);
			System.out.println(temp.get("planCode"));
			System.out.println(temp.get("PAplan"));
			System.out.println(temp.get("riderSum"));
			System.out.println(temp.get("channelCode"));
			flag = temp.next();
			System.out.println("flag"+flag);
		}
		// Closes the last, possibly partial, page; the summary is then drawn on a fresh page and
		// saved separately.
		printLine(line);
		savePage();
		reset();
		printSummary(sDate);
		savePage();
		reset();
	}

	/**
	 * Draws one row per plan starting at y 4 and stepping by 1, then a grand-total row built by
	 * running M.addnum over every plan's totals.
	 */
	public void printSummary(String sDate){
		setFont(font16B);
		setLocation(10.5f,1.3f);
		drawText((M.stou("สรุปการต่ออายุกรมธรรม์ประกันอุบัติเหตุส่วนบุคคล ประจำวัน")+DateInfo.formatDate(2,sDate)),0);
		setFont(font14B);
		setLocation(6.6f,3f);
		drawText(M.stou("แบบ"),0);
		setLocation(10.6f,3f);
		drawText(M.stou("ทุนประกัน"),0);
		setLocation(14.6f,3f);
		drawText(M.stou("เบี้ยรับจริง"),0);

		setLocation(6.6f,8f);
		drawText(M.stou("รวมทั้งสิ้น"),0);

		String sum = "0";
		String premium = "0";
		setFont(font14);
		float y = 4;
		for(int i=0;i<numPa;i++){
			setLocation(6.6f,y);
			drawText(namePlanPa[i],0);
			setLocation(12.3f,y);
			drawText(totalS[i], 1);
			setLocation(16.3f,y);
			drawText(totalP[i], 1);
			sum = M.addnum(sum, totalS[i]);
			premium = M.addnum(premium, totalP[i]);
			y +=1;
		}	

		setLocation(12.3f,y);
		drawText(sum, 1);
		setLocation(16.3f,y);
		drawText(premium, 1);

		setLocation(4.6f,3f);		
		setStroke(new BasicStroke(0.6f));
		drawRect(12f, 0.6f);

		// f is the number of plan rows. With numPa 3, plan rows sit at y 4, 5 and 6, the total at
		// 7, rules at 6.8 and 7.8, and the verticals end at 7.8.
		float f = numPa * 1; 
		setLocation(4.6f,3.6f);
		lineTo(4.6f, f+4.8f);
		setLocation(8.6f,3f);
		lineTo(8.6f, f+4.8f);
		setLocation(12.6f,3f);
		lineTo(12.6f, f+4.8f);
		setLocation(16.6f,3.6f);
		lineTo(16.6f, f+4.8f);

		setLocation(4.6f,f+3.8f);
		lineTo(16.6f, f+3.8f);
		setLocation(4.6f,f+4.8f);
		lineTo(16.6f, f+4.8f);
	}

	/**
	 * Draws the column dividers from the heading box down to 0.15 below line, then a closing
	 * horizontal rule. The outer edges start at 3.6 because the box already covers 3 to 3.6, while
	 * the inner dividers start at 3 to split the heading cells.
	 */
	public void printLine(float line){
		line=line+0.15f;
		setLocation(0.6f,3.6f);
		lineTo(0.6f, line);

		setLocation(1.6f,3f);
		lineTo(1.6f, line);
		setLocation(4.1f,3f);
		lineTo(4.1f, line);
		setLocation(5.05f,3f);
		lineTo(5.05f, line);
		setLocation(6.0f,3f);
		lineTo(6.0f, line);
		setLocation(12.95f,3f);
		lineTo(12.95f, line);
		setLocation(16.3f,3f);
		lineTo(16.3f, line);
		setLocation(18.6f,3f);
		lineTo(18.6f, line);		
		setLocation(19.8f,3.6f);
		lineTo(19.8f, line);

		setLocation(0.6f,line);
		lineTo(19.8f, line);
	}
}
