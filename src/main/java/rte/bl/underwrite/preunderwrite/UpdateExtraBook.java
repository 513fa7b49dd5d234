/*
 * Rewrites the stored messages and extra-premium rows of one underwriting book from the caller's
 * vectors. Book numbers starting with "B" use the app-prefixed files and drop the "B"; other book
 * numbers use the main files. Both paths end in doUpdate. doUpdate deletes the book's existing
 * rows, keeping only the UL01 book detail and the 0000 other text. It then keys shared record
 * buffers to the book and calls the insert methods, which write paired bookDetail and otherText
 * rows by message type and sequence.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import layout.underwrite.Rextracldetail;
import layout.underwrite.Rextradetail;
import layout.underwrite.Rimp;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.underwrite.UNW;

public class UpdateExtraBook extends Mrte
{
	/**
	 * These four open files are assigned by updateTempExtraBook or updateExtraBook and used by
	 * doUpdate and every insert method, so one of those two must run first.
	 */
	Mrecord bookDetail;
	Mrecord otherText;
	Mrecord extraDetail;
	Mrecord extraClDetail;
	String yyyy;
	String bookNo;
	/**
	 * doUpdate reads them by index: 0 extra rows, 1 letters, 2 attachments, 3 remarks, 4
	 * constants, 5 impairments, 6 UL values, 7 CL rows; fewer than eight entries throws.
	 */
	Vector texts[];
	/**
	 *@param  obj  String yyyy, String bookNo, Vector texts[]
	 *@return    null
	 */

	public boolean paramOK(Object obj)
	{
		return CheckParam.checkObjectArray(obj, 3);
	}

	public Object result(Object obj) throws Exception
	{
		Object obs[] = (Object[]) obj;
		yyyy=obs[0].toString();
		bookNo=obs[1].toString();
		texts=(Vector[])obs[2];
		if(bookNo.startsWith("B"))
			updateTempExtraBook();
		else
			updateExtraBook();
		return null;
	}

	public UpdateExtraBook(){}

	public UpdateExtraBook(String yyyy,String bookNo,Vector texts[])
	{
		this.yyyy=yyyy;
		this.bookNo=bookNo;
		this.texts=texts;
	}

	public void updateTempExtraBook() throws Exception
	{
		bookDetail=CFile.opens("cunderwrite","appbookdetail"+yyyy);
		otherText=CFile.opens("cunderwrite","appothertext"+yyyy);
		extraDetail=CFile.opens("cunderwrite","appxdetail"+yyyy);
		extraClDetail=CFile.opens("cunderwrite","appclxdetail"+yyyy);
		bookNo=bookNo.substring(1);
		doUpdate();
	}

	public void updateExtraBook() throws Exception
	{
		bookDetail=CFile.opens("cunderwrite","bookdetail"+yyyy);
		otherText=CFile.opens("cunderwrite","othertext"+yyyy);
		extraDetail=CFile.opens("cunderwrite","extradetail"+yyyy);
		extraClDetail=CFile.opens("cunderwrite","extracldetail"+yyyy);
		doUpdate();
	}

	/**
	 * The extraDetail and extraClDetail loops seek again with equalGreat after each delete and
	 * stop at another book's row, so both files lose every row of this book with none kept.
	 */
	private void doUpdate() throws Exception
	{
		// Delete all message
		// Book detail, except type UL sequence 01
		boolean dfound=bookDetail.equalGreat(bookNo);
		while(dfound&&bookDetail.get("bookNo").compareTo(bookNo)==0)
		{
			if(M.cmps(bookDetail.get("messageType")+bookDetail.get("sequence"),"UL01")!=0)
			bookDetail.delete();
			dfound=bookDetail.next();
		}
		// Other text, except type 00 sequence 00
		boolean bfound=otherText.equalGreat(bookNo);
		while(bfound&&otherText.get("bookNo").compareTo(bookNo)==0)
		{
			if(M.cmps(otherText.get("messageType")+otherText.get("sequence"),"0000")!=0)
			otherText.delete();
			bfound=otherText.next();
		}
		// Extra Detail
		while(extraDetail.equalGreat(bookNo)&&extraDetail.get("bookNo").compareTo(bookNo)==0)
			extraDetail.delete();
		// Extra CL Detail
		while(extraClDetail.equalGreat(bookNo)&&extraClDetail.get("bookNo").compareTo(bookNo)==0)
			extraClDetail.delete();

		System.out.println("DO Update "+bookNo);

		// The buffers carry the book number into the insert methods, which set only type, sequence
		// and content, so each insert reuses whatever other fields the buffer still holds.
		bookDetail.set(' ');
		otherText.set(' ');
		bookDetail.set("bookNo",bookNo);
		otherText.set("bookNo",bookNo);

		System.out.println("Length = "+texts.length);
		for(int i=0;i<texts.length;i++)
		System.out.println("size = "+texts[i].size());

		// Constants go first, then the other vectors in this fixed order; each method sets its own
		// message type before inserting.
		insertConstant(texts[4]);
		insertExtra(texts[0]);
		insertLetter(texts[1]);
		insertAttach(texts[2]);
		insertRemark(texts[3]);
		insertImpair(texts[5]);
		insertUL(texts[6]);
		insertCL(texts[7]);
	}

	/**
	 * texts needs four elements: 0 a code to compare, 1 a Boolean, 2 and 3 the codes for UL03 and
	 * UL04, which are always replaced. With the Boolean false, any stored UL01 is deleted and a
	 * REFERENCE row inserted. With it true, a stored UL01 whose code equals element 0 is kept, and
	 * any other is deleted with nothing added. Example: true, "X" stored, element 0 "X" leaves the
	 * row untouched.
	 */
	private void insertUL(Vector texts)throws Exception
	{
		String och=texts.get(0).toString();
		String sum03=texts.get(2).toString();
		String sum04=texts.get(3).toString();
		if(bookDetail.equal(bookNo+"UL03"))
			bookDetail.delete();
		if(bookDetail.equal(bookNo+"UL04"))
			bookDetail.delete();
		// UL 03
		bookDetail.set(' ');
		bookDetail.set("bookNo",bookNo);
		bookDetail.set("messageType","UL");
		bookDetail.set("sequence","03");
		bookDetail.set("messageCode",sum03);
		bookDetail.insert();
		// UL 04
		bookDetail.set(' ');
		bookDetail.set("bookNo",bookNo);
		bookDetail.set("messageType","UL");
		bookDetail.set("sequence","04");
		bookDetail.set("messageCode",sum04);
		bookDetail.insert();

		boolean quo=((Boolean)texts.get(1)).booleanValue();

		if(bookDetail.equal(bookNo+"UL01"))
		{
			if(och.compareTo(bookDetail.get("messageCode"))==0&&quo)
				// no change
				return;
			bookDetail.delete();
		}
		if(quo)
			return;
		bookDetail.set("bookNo",bookNo);
		bookDetail.set("messageType","UL");
		bookDetail.set("sequence","01");
		bookDetail.set("messageCode","REFERENCE");
		bookDetail.insert();
	}

	/**
	 * Each element is followed by ':', so ["A","B"] gives "A:B:"; trim removes only surrounding
	 * whitespace, so the last colon stays. The result replaces other text type 00 sequence 03.
	 */
	private void insertConstant(Vector texts)throws Exception
	{
		System.out.println("insert constant");
		if(otherText.equal(bookNo+"0003"))
			otherText.delete();
		String message="";
		for(int j=0;j<texts.size();j++)
		message+=texts.elementAt(j).toString()+":";

		otherText.set("bookNo",bookNo);
		otherText.set("messageType","00");
		otherText.set("sequence","03");
		otherText.set("message",message.trim());
		otherText.insert();
	}

	private void insertExtra(Vector extraTexts)throws Exception
	{
		System.out.println("insert extra");
		// Each element is a byte array in the Rextradetail layout; set(' ') before every row keeps
		// the previous row's fields out of the insert.
		for(int j=0;j<extraTexts.size();j++)
		{
			byte b[]=(byte[])extraTexts.elementAt(j);
			Rextradetail extraData=new Rextradetail();
			extraData.putBytes(b);
			extraDetail.set(' ');
			extraDetail.set("bookNo",bookNo);
			extraDetail.set("riderType",extraData.get("riderType"));
			extraDetail.set("riderSum",extraData.get("riderSum"));
			extraDetail.set("riderPremium",extraData.get("riderPremium"));
			extraDetail.set("riderPayYear",extraData.get("riderPayYear"));
			extraDetail.set("extraPremium",extraData.get("extraPremium"));
			extraDetail.set("extraUPremium",extraData.get("extraUPremium"));
			extraDetail.set("extraYear",extraData.get("extraYear"));
			extraDetail.insert();
		}
	}

	/**
	 * Same as insertExtra, but with the Rextracldetail layout and its extra optionType field.
	 */
	private void insertCL(Vector clTexts)throws Exception
	{
		System.out.println("insert extra");
		for(int j=0;j<clTexts.size();j++)
		{
			byte b[]=(byte[])clTexts.elementAt(j);
			Rextracldetail extraClData=new Rextracldetail();
			extraClData.putBytes(b);
			extraClDetail.set(' ');
			extraClDetail.set("bookNo",bookNo);
			extraClDetail.set("optionType",extraClData.get("optionType"));
			extraClDetail.set("riderType",extraClData.get("riderType"));
			extraClDetail.set("riderSum",extraClData.get("riderSum"));
			extraClDetail.set("riderPremium",extraClData.get("riderPremium"));
			extraClDetail.set("riderPayYear",extraClData.get("riderPayYear"));
			extraClDetail.set("extraPremium",extraClData.get("extraPremium"));
			extraClDetail.set("extraUPremium",extraClData.get("extraUPremium"));
			extraClDetail.set("extraYear",extraClData.get("extraYear"));
			extraClDetail.insert();
		}
	}

	/**
	 * Each letter gives a bookDetail row coded L0001 and an otherText row with the trimmed text,
	 * both under type 04 and the sequence from j+1.
	 */
	private void insertLetter(Vector letterTexts)throws Exception
	{
		System.out.println("insert letter");
		bookDetail.set("messageType","04");
		otherText.set("messageType","04");
		for(int j=0;j<letterTexts.size();j++)
		{
			bookDetail.set("sequence",M.setlen(M.itoc(j+1),2));
			otherText.set("sequence",M.setlen(M.itoc(j+1),2));
			String str1=(String)letterTexts.elementAt(j);
			bookDetail.set("messageCode","L0001");
			otherText.set("message",str1.trim());
			bookDetail.insert();
			otherText.insert();
		}
	}

	/**
	 * Each impairment yields three row pairs, one per message line, with one code: RPEND, RGEND or
	 * SREND when riderSequence equals UNW.IMP_RP, IMP_RPG or IMP_SR, else ENDOR. seq is not reset
	 * per impairment, so two impairments take six consecutive sequences from "01".
	 */
	private void insertImpair(Vector impairs)throws Exception
	{
		System.out.println("insert impair");
		bookDetail.set("messageType","03");
		otherText.set("messageType","03");
		String seq="01";
		for(int j=0;j<impairs.size();j++)
		{
			byte b[]=(byte[])impairs.elementAt(j);
			Rimp imp=new Rimp();
			imp.putBytes(b);
			String messageCode="ENDOR";
			if(imp.get("riderSequence").compareTo(UNW.IMP_RP)==0)
				messageCode="RPEND";
			else if(imp.get("riderSequence").compareTo(UNW.IMP_RPG)==0)
				messageCode="RGEND";
			else if(imp.get("riderSequence").compareTo(UNW.IMP_SR)==0)
				messageCode="SREND";
			String IMPAIR_SEQUENCES[]={"01","02","03"};
			String IMPAIR_LINES[]={"messageLine1","messageLine2","messageLine3"};
			// one record per message line, sequence keeps counting across impairs
			for(int i=0;i<IMPAIR_SEQUENCES.length;i++)
			{
				bookDetail.set("sequence",seq);
				otherText.set("sequence",seq);
				bookDetail.set("messageCode",messageCode);
				otherText.set("message",imp.get(IMPAIR_LINES[i]).trim());
				bookDetail.insert();
				otherText.insert();
				seq=M.inc(seq);
			}
		}
	}
	/**
	 * The number in characters 1 to 4 picks the layout. Values 1 to 3 store the whole string as
	 * code, and 4 splits a 5-character code from trimmed text. Any other value writes nothing,
	 * though its sequence is still used. Example: "X0004abc" gives code "X0004" and text "abc";
	 * strings under five characters throw.
	 */
	private void insertAttach(Vector attach)throws Exception
	{
		System.out.println("insert attach");
		bookDetail.set("messageType","02");
		otherText.set("messageType","02");
		for(int j=0;j<attach.size();j++)
		{
			bookDetail.set("sequence",M.setlen(M.itoc(j+1),2));
			otherText.set("sequence",M.setlen(M.itoc(j+1),2));
			String str1=(String)attach.elementAt(j);
			switch(M.ctoi(str1.substring(1,5)))
			{
				// code only
				case 1:
				case 2:
				case 3:
					bookDetail.set("messageCode",str1);
					bookDetail.insert();
				break;
				// 5-char code followed by other text
				case 4:
					otherText.set("message",str1.substring(5).trim());
					otherText.insert();
					bookDetail.set("messageCode",str1.substring(0,5));
					bookDetail.insert();
				break;
			}
		}
	}

	/**
	 * The first five characters are always the code; the trimmed rest goes to otherText only when
	 * the string is longer than five, and shorter strings throw.
	 */
	private void insertRemark(Vector remarks)throws Exception
	{
		System.out.println("insert remark");
		bookDetail.set("messageType","01");
		otherText.set("messageType","01");

		for(int j=0;j<remarks.size();j++)
		{
			bookDetail.set("sequence",M.setlen(M.itoc(j+1),2));
			otherText.set("sequence",M.setlen(M.itoc(j+1),2));
			String str1=(String)remarks.elementAt(j);
			System.out.println("REMARK = "+str1);
			// 5-char code, optional text after it
			bookDetail.set("messageCode",str1.substring(0,5));
			bookDetail.insert();
			if(str1.length()>5)
			{
				otherText.set("message",str1.substring(5).trim());
				otherText.insert();
			}
		}
	}
}
