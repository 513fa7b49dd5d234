/*
 * Draws a numbered four-column list of records from a TempMasicFile onto pages of this Mview, in
 * one of three layouts chosen by the constructor's mode. Each setView method walks the file with
 * first() and next(). It calls a head method whenever the row counter is zero, draws the row
 * number, policyNo, name and underwritor, and calls savePage() after 33 rows and after the last
 * row. The three head methods draw the same table frame and column headings but differ in title,
 * and headClaim also prints the claim key.
 */
package rte.bl.underwrite.contentreport;

import manit.M;
import manit.Mview;
import manit.Vfont;

import rte.bl.underwrite.TempMasicFile;

import utility.support.DateInfo;

public class TabianTo extends Mview {
	/**
	 * Shared by all page headers and applied in each head method right after reset().
	 */
	Vfont font14=Vfont.fontSize(Vfont.vfont(),14);

	/**
	 * Mode 1, 2 and 3 select the claim, Rein and ClaimAdvise layouts, and any other mode draws
	 * nothing, so all pages are built before the constructor returns.
	 */
	public TabianTo(TempMasicFile mfile,int mode) {
		float	lineY=0;
		if(mode==1) {
			setViewClaim(mfile);
		}else if(mode==2){
			setViewRein(mfile);
		}else if(mode==3){
			setViewClaimAdvise(mfile);
		}
	}
	
	/**
	 * Rows go at y = offset + lineY*adjY, so row 0 sits at 4.8, just under the heading line, and
	 * row 32 at 4.8+32*0.7 = 27.2, still inside a frame that ends near 27.95; that is why the page
	 * breaks at 33 rows, while lineno keeps counting across pages.
	 */
	public void setViewClaimAdvise(TempMasicFile mfile){
		boolean has=mfile.first();
		float offset=4.8f;
		float lineY=0;
		float adjY=0.7f;
		int	lineno=1;
		while (has) {
			// The header is drawn only when a row is about to land on a fresh page, so an empty
			// file produces no page at all.
			if (lineY==0) {
				headClaimAdvise();
			}
			setLocation(3.1f,offset+lineY*adjY);
			drawText(M.itoc(lineno));
			setLocation(5f,offset+lineY*adjY);
			drawText(mfile.get("policyNo"));
			setLocation(8f,offset+lineY*adjY);
			drawText(mfile.get("name"));
			setLocation(16f,offset+lineY*adjY);
			drawText(mfile.get("underwritor"));
			lineY++;
			lineno++;
			// After the 33rd row the page is saved and lineY goes back to 0, so the next row
			// starts a new page with a header.
			if (lineY==33) {
				lineY=0;
				savePage();
			}
			has=mfile.next();
		}
		// Saves only a partial last page; with exactly 66 rows both pages were already saved
		// inside the loop and no blank page follows.
		if (lineY!=0)
			savePage();
	}	
	
	/**
	 * Same paging and columns as setViewClaimAdvise, but with the headRein header.
	 */
	public void setViewRein(TempMasicFile mfile){
		boolean has=mfile.first();
		float offset=4.8f;
		float lineY=0;
		float adjY=0.7f;
		int	lineno=1;
		while (has) {
			if (lineY==0) {
				headRein();
			}
			setLocation(3.1f,offset+lineY*adjY);
			drawText(M.itoc(lineno));
			setLocation(5f,offset+lineY*adjY);
			drawText(mfile.get("policyNo"));
			setLocation(8f,offset+lineY*adjY);
			drawText(mfile.get("name"));
			setLocation(16f,offset+lineY*adjY);
			drawText(mfile.get("underwritor"));
			lineY++;
			lineno++;
			if (lineY==33) {
				lineY=0;
				savePage();
			}
			has=mfile.next();
		}
		if (lineY!=0)
			savePage();
	}	

	/**
	 * Expects rows with the same claim value to be adjacent, because a change of claim closes the
	 * current page and starts new pages headed by headClaim(claimNo) with numbering from 1; a
	 * claim that reappears later forms a second group.
	 */
	public void setViewClaim(TempMasicFile mfile){
		boolean has=mfile.first();
		float offset=4.8f;
		float lineY=0;
		float adjY=0.7f;
		int	lineno=1;
		String claimNo="00";
		while (has) {
			// The group key is taken from the row the outer loop is positioned on, so the initial
			// "00" is never used.
			claimNo=mfile.get("claim");
			// one group of pages per claim value, numbering restarts for each group
			while (has&&(claimNo.compareTo(mfile.get("claim"))==0)) {
				if (lineY==0) {
					headClaim(claimNo);
				}
				setLocation(3.1f,offset+lineY*adjY);
				drawText(M.itoc(lineno));
				setLocation(5f,offset+lineY*adjY);
				drawText(mfile.get("policyNo"));
				setLocation(8f,offset+lineY*adjY);
				drawText(mfile.get("name"));
				setLocation(16f,offset+lineY*adjY);
				drawText(mfile.get("underwritor"));
				lineY++;
				lineno++;
				if (lineY==33) {
					lineY=0;
					savePage();
				}
				has=mfile.next();
			}
			// Closes the group's partial page, then resets lineY and lineno so the next claim
			// starts a new page numbered from 1.
			if (lineY!=0)
				savePage();
			lineY=0;
			lineno=1;
		}
	}

	/**
	 * Draws the title, a date line from the system date, the column headings and the table frame,
	 * in that order.
	 */
	public void headRein() {
		reset();
		setFont(font14);
		setLocation(9f,2.5f);
		drawText(M.stou("\u00b7\u00d0\u00e0\u00ba\u00d5\u00c2\u00b9\u00a4\u00d7\u00b9\u00e0\u00cd\u00a1\u00ca\u00d2\u00c3\u00a1\u00d2\u00c3\u00b5\u00e8\u00cd\u00cd\u00d2\u00c2\u00d8\u00ca\u00d1\u00ad\u00ad\u00d2"));
		setLocation(9.7f,3.3f);
		drawText(M.stou("\u00c7\u00d1\u00b9\u00b7\u00d5\u00e8 ")+DateInfo.formatDate(1,DateInfo.sysDate()));
		setLocation(3.1f,4.2f);
		drawText(M.stou("\u00c5\u00d3\u00b4\u00d1\u00ba             \u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec                                         \u00aa\u00d7\u00e8\u00cd-\u00ca\u00a1\u00d8\u00c5 \u00bc\u00d9\u00e9\u00e0\u00cd\u00d2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9                                    \u00bc\u00d9\u00e9\u00b5\u00c3\u00c7\u00a8\u00ca\u00cd\u00ba  "));
		// The frame spans x 2.8 to 19.3 and y 4 to 28, the line at y 4.8 closes the heading row,
		// and the verticals at 4.8, 7.8 and 15.8 separate the columns whose text starts at 3.1, 5,
		// 8 and 16.
		setLocation(2.8f,4f);
		drawRect(16.5f,24f);
		setLocation(2.8f,4.8f);
		lineTo(19.25f,4.8f);
		setLocation(4.8f,4f);
		lineTo(4.8f,27.95f);
		setLocation(7.8f,4f);
		lineTo(7.8f,27.95f);
		setLocation(15.8f,4f);
		lineTo(15.8f,27.95f);
	}	
	
	/**
	 * Same as headRein except for the title and the claim key appended after the date.
	 */
	public void headClaim(String key) {
		reset();
		setFont(font14);
		setLocation(9f,2.5f);
		drawText(M.stou("\u00b7\u00d0\u00e0\u00ba\u00d5\u00c2\u00b9\u00a4\u00d7\u00b9\u00e0\u00cd\u00a1\u00ca\u00d2\u00c3  IC  \u00ca\u00d4\u00b9\u00e4\u00cb\u00c1"));
		setLocation(9.2f,3.3f);
		drawText(M.stou("\u00c7\u00d1\u00b9\u00b7\u00d5\u00e8 ")+DateInfo.formatDate(1,DateInfo.sysDate())+M.stou("  \u00a7\u00d2\u00b9 ")+key);
		setLocation(3.1f,4.2f);
		drawText(M.stou("\u00c5\u00d3\u00b4\u00d1\u00ba             \u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec                                         \u00aa\u00d7\u00e8\u00cd-\u00ca\u00a1\u00d8\u00c5 \u00bc\u00d9\u00e9\u00e0\u00cd\u00d2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9                                    \u00bc\u00d9\u00e9\u00b5\u00c3\u00c7\u00a8\u00ca\u00cd\u00ba  "));
		setLocation(2.8f,4f);
		drawRect(16.5f,24f);
		setLocation(2.8f,4.8f);
		lineTo(19.25f,4.8f);
		setLocation(4.8f,4f);
		lineTo(4.8f,27.95f);
		setLocation(7.8f,4f);
		lineTo(7.8f,27.95f);
		setLocation(15.8f,4f);
		lineTo(15.8f,27.95f);
	}
	
	/**
	 * Differs from headRein only in the title text and the x position of the date line.
	 */
	public void headClaimAdvise() {
		reset();
		setFont(font14);
		setLocation(9f,2.5f);
		drawText(M.stou("\u00b7\u00d0\u00e0\u00ba\u00d5\u00c2\u00b9\u00a4\u00d7\u00b9\u00a7\u00d2\u00b9\u00bb\u00c3\u00d6\u00a1\u00c9\u00d2\u00ca\u00d4\u00b9\u00e4\u00cb\u00c1"));
		setLocation(9.2f,3.3f);
		drawText(M.stou("\u00c7\u00d1\u00b9\u00b7\u00d5\u00e8 ")+DateInfo.formatDate(1,DateInfo.sysDate()));
		setLocation(3.1f,4.2f);
		drawText(M.stou("\u00c5\u00d3\u00b4\u00d1\u00ba             \u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec                                         \u00aa\u00d7\u00e8\u00cd-\u00ca\u00a1\u00d8\u00c5 \u00bc\u00d9\u00e9\u00e0\u00cd\u00d2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9                                    \u00bc\u00d9\u00e9\u00b5\u00c3\u00c7\u00a8\u00ca\u00cd\u00ba  "));
		setLocation(2.8f,4f);
		drawRect(16.5f,24f);
		setLocation(2.8f,4.8f);
		lineTo(19.25f,4.8f);
		setLocation(4.8f,4f);
		lineTo(4.8f,27.95f);
		setLocation(7.8f,4f);
		lineTo(7.8f,27.95f);
		setLocation(15.8f,4f);
		lineTo(15.8f,27.95f);
	}	
}
