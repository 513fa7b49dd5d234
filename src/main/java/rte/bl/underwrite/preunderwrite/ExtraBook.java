/*
 * Builds the data behind an extra-premium book view for one application. result reads four strings
 * (yymm, appno, yyyy, bookNo) into fields and loads the application. When a book is named, it
 * rejects a book whose stored bookType is not PRE_EXTRA. It then calls getDetail, which fills
 * eight vectors from the book detail, text, extra mortality and class exclusion files. A bookNo
 * starting with "B" selects the appbook files suffixed with yymm and keyed without the "B"; any
 * other bookNo selects the files suffixed with yyyy. getDetail reads the fields that result sets,
 * so result must run first.
 */
package rte.bl.underwrite.preunderwrite;

import insure.PlanType;

import java.util.Vector;

import layout.underwrite.Rextracldetail;
import layout.underwrite.Rextradetail;
import layout.underwrite.Rimp;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;
import rte.RteException;

import utility.cfile.CFile;
import utility.underwrite.BookID;
import utility.underwrite.UNW;

public class ExtraBook extends Mrte
{
	public boolean paramOK(Object param) 
	{		
		// Asks CheckParam for an array of 4 strings, the four entries result reads by index.
		return CheckParam.checkStringArray(param,4);		
	}
//-------------------------------------------------------------------------
		boolean isPA = false;
		String yymm,appno,yyyy,bookNo;

		public Object result(Object param) throws Exception
		{
			String[] params = (String[])param;
			System.out.println(
				(params[0] == null)+" "
				+(params[1] == null)+" "
				+(params[2] == null)+" "
				+(params[3] == null));

			yymm = params[0];
			appno = params[1];
			yyyy = params[2];
			bookNo = params[3];
System.out.println("xb 1");
			// Get appln
			Mrecord appln =
				CFile.opens("cunderwrite","appln"+yymm);
			// Positions appln on appno; when that key is absent, exit is called with code 9.
			if(!appln.equal(appno))
				exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a4\u00d3\u00a2\u00cd"),9);
System.out.println("xb 2");
			isPA = insure.PlanType.isPAPlan(appln.get("planCode"));

			// Summary built from the application, returned as element 0 only when getDetail found
			// no summary text.
			Vector summary = new Vector();
			summary.addElement(UNW.getFullName(appln.copy()));
			summary.addElement(appln.get("planCode"));
			summary.addElement(appln.get("mode"));
			summary.addElement(appln.get("payYear"));
			summary.addElement(appln.get("mode"));
			summary.addElement(appln.get("totalPrem"));
			summary.addElement(appln.get("totalPaid"));
			summary.addElement(appln.get("firstPay"));
			summary.addElement(appln.get("payDate"));
System.out.println("xb 3");
			// Get book info
			if(yyyy != null && bookNo != null)
			{
System.out.println("xb 4 "+bookNo+" "+yyyy);
				// In both branches a book that is not found raises no error; only a found book of
				// another bookType is rejected.
				if(bookNo.startsWith("B"))
				{
					// Pre-underwrite book
					Mrecord prebook = CFile.opens(
					"cunderwrite","appbook"+yymm);
					if(prebook.equal(bookNo.substring(1)) &&
						prebook.get("bookType").compareTo(BookID.PRE_EXTRA) != 0)
					{
						throw new RteException(
							M.stou("\u00e4\u00c1\u00e8\u00e3\u00aa\u00e8\u00cb\u00b9\u00d1\u00a7\u00ca\u00d7\u00cd\u00e1\u00a8\u00e9\u00a7\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00ba\u00d5\u00e9\u00c2 Pre"),9);
					}
				}
				else
				{
					// Underwrite book
					Mrecord book = CFile.opens(
					"cunderwrite","ubook"+yyyy);
					if(book.equal(bookNo) &&
						book.get("bookType").compareTo(BookID.PRE_EXTRA) != 0)
					{
						throw new RteException(
							M.stou("\u00e4\u00c1\u00e8\u00e3\u00aa\u00e8\u00cb\u00b9\u00d1\u00a7\u00ca\u00d7\u00cd\u00e1\u00a8\u00e9\u00a7\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00ba\u00d5\u00e9\u00c2 Pre"),9);
					}
				}
			}
System.out.println("xb 5");
			// Get book detail
			Vector[] detailList = getDetail(appln.copy());
			// Element 0 stays empty when no "0002" text record exists, so the application summary
			// takes its place.
			if(detailList[0].isEmpty()) detailList[0] = summary;

			return detailList;
		}
//-------------------------------------------------------------------------
	// Get detail of underwrite book
	public Vector[] getDetail(Record appln) throws Exception
	{
		// All messages
		Vector[] imp = new Vector[8];
		// Slots: 0 summary text parts, 1 extra mortality record bytes, 2 rider record bytes, 3 "A"
		// codes, 4 "R" codes, 5 "L" codes, 6 universal life values, 7 class exclusion record
		// bytes; each starts empty so callers can test isEmpty.
		for(int i=0;i<imp.length;i++) imp[i] = new Vector();
		// Rider message
		Rimp[] rimp = {null,null,null};

		Mrecord book,bookText,xDetail,clxDetail;
		
		String bdetail1 = bookNo;
		System.out.println("bdetail1 = "+bdetail1);
		if(bookNo.startsWith("B"))
		{
			// PreUnderWrite Book
			book = CFile.opens("cunderwrite",
			"appbookdetail"+yymm);
			bookText = CFile.opens("cunderwrite",
			"appothertext"+yymm);
			xDetail = CFile.opens("cunderwrite",
			"appxdetail"+yymm);
			clxDetail = CFile.opens("cunderwrite",
			"appclxdetail"+yymm);
			// Pre-underwrite detail keys drop the leading "B", so "B123" reads rows keyed "123".
			bdetail1 = bookNo.substring(1);
		}
		else
		{
			// UnderWrite Book
			book = CFile.opens("cunderwrite",
			"bookdetail"+yyyy);
			bookText = CFile.opens("cunderwrite",
			"othertext"+yyyy);
			xDetail = CFile.opens("cunderwrite",
			"extradetail"+yyyy);
			clxDetail = CFile.opens("cunderwrite",
			"extracldetail"+yyyy);
		}
System.out.println("bdetail2");
		// Information of summary
		if(bookText.equal(bdetail1+"0002"))
		{
			// The summary text is stored colon-separated, so "a:b:c" yields three entries.
			String[] info = bookText.get("message").split(":");
			for(int i=0;i<info.length;i++)
				imp[0].addElement(info[i]);
		}

		// Universal Life Illustration
		Mrecord illus = CFile.opens("universal","ulillustration");
		illus.start(1);
		// Default id kept when neither tempPolicyNo nor policyNo finds an illustration; policyNo
		// is tried only when M.itis returns false for it with '0'.
		String illusNo = M.clears('0',10);
		if(illus.equal(appln.get("tempPolicyNo"))) illusNo = illus.get("latestID");
			else if(M.itis(appln.get("policyNo"),'0') == false && illus.equal(appln.get("policyNo")))
				illusNo = illus.get("latestID");
		System.out.println("UID "+illusNo);
		// imp[6] always gets four items in order: illustration id, FALSE when a UL01 row exists
		// else TRUE, the UL02 messageCode or lifeSum, the UL03 messageCode or lifePremium.
		imp[6].add(illusNo);
		if(book.equal(bdetail1+"UL01"))
			imp[6].add(Boolean.FALSE);
		else
			imp[6].add(Boolean.TRUE);
		if(book.equal(bdetail1+"UL02"))
			imp[6].add(book.get("messageCode"));
			else
				imp[6].add(appln.get("lifeSum"));
		if(book.equal(bdetail1+"UL03"))
			imp[6].add(book.get("messageCode"));
			else
				imp[6].add(appln.get("lifePremium"));

		// Class exclusion
		boolean eof = clxDetail.great(bdetail1);
		// Collects consecutive rows whose bookNo equals bdetail1, stopping at the first other key
		// or at end; each row is copied field by field into the layout record and stored as bytes.
		while(eof && clxDetail.get("bookNo").compareTo(bdetail1)==0)
		{
			Rextracldetail clxdetail = new Rextracldetail();
			String[] f = clxdetail.layout().fieldName();
			for(int j=0;j<f.length;j++)
				clxdetail.set(f[j],clxDetail.get(f[j]));
			imp[7].addElement(clxdetail.copy().getBytes());

			eof = clxDetail.next();
		}

		// Extra Mortality
		eof = xDetail.great(bdetail1);
		while(eof && xDetail.get("bookNo").compareTo(bdetail1)==0)
		{
			Rextradetail xdetail = new Rextradetail();
			String[] f = xdetail.layout().fieldName();
			for(int j=0;j<f.length;j++)
				xdetail.set(f[j],xDetail.get(f[j]));
			imp[1].addElement(xdetail.copy().getBytes());

			eof = xDetail.next();
		}

		System.out.println("bdetail4");
		// Imposes
		eof = book.great(bdetail1);
		int j;
		while(eof && book.get("bookNo").compareTo(bdetail1)==0)
		{
			// UL rows were already read by key above, so the scan skips them here.
			if (book.get("messageType").compareTo("UL") == 0)
			{
				eof = book.next();
				continue;
			}
			// Others
			int n = -1;
			String bcode = book.get("messageCode").trim();
			System.out.println("bdetail5 "+bcode);
			// ENDOR, RPEND and SREND map to rider slots 0, 1 and 2; any other code is filed by its
			// first letter L, R or A, and codes with other first letters are dropped.
			if(bcode.compareTo("ENDOR")==0) n = 0;
				else if(bcode.compareTo("RPEND")==0) n = 1;
					else if(bcode.compareTo("SREND")==0) n = 2;

			// Find text
			String bookMsg = "";
			// Text is keyed by book, messageType and sequence; when absent the message stays
			// empty.
			if(bookText.equal(
			bdetail1+book.get("messageType")+book.get("sequence")))
				bookMsg = bookText.get("message");
			// Put to imp
			if(n >= 0) // its rider
			{
				if(rimp[n] == null)
				{
					rimp[n] = new Rimp();
					// Slot 0 gets "04" for PA plans else "01"; slots 1 and 2 use n+1 passed
					// through M.itoc and M.setlen with length 2.
					rimp[n].set("riderSequence",
					n == 0 ? (isPA?"04":"01") : M.setlen(M.itoc(n+1),2));
					rimp[n].set("messageLine1","");
					rimp[n].set("messageLine2","");
					rimp[n].set("messageLine3","");
				}
				// Fills the first blank line; once all three are used, each further message
				// overwrites messageLine3.
				if(rimp[n].get("messageLine1").trim().length() == 0)
					rimp[n].set("messageLine1",bookMsg.trim());
				else if(rimp[n].get("messageLine2").trim().length() == 0)
					rimp[n].set("messageLine2",bookMsg.trim());
				else
					rimp[n].set("messageLine3",bookMsg.trim());
			}
			else
			{
				// its explanatory
				if(bcode.startsWith("L"))
					imp[5].addElement(bcode+bookMsg); // life
				else if(bcode.startsWith("R"))
					imp[4].addElement(bcode+bookMsg); // riders
				else if(bcode.startsWith("A"))
					imp[3].addElement(bcode+bookMsg); // additional benefits
			}
			eof = book.next();
		}

		System.out.println("bdetail6");
		// Put back rimp messages to imp
		for(j=0;j<rimp.length;j++)
		{
			if(rimp[j] == null) continue; // ignore this rider
			// Riders whose three lines are all blank after trimming are left out of imp[2].
			if((rimp[j].get("messageLine1")+
				rimp[j].get("messageLine2")+
				rimp[j].get("messageLine3")).trim().length()==0) continue; // ignore this rider
			imp[2].addElement(rimp[j].getBytes());
		}
		System.out.println("bdetail7");
		return imp;
	}
}
