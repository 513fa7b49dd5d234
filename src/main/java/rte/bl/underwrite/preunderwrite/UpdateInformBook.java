/*
 * Replaces the reason, inform, attachment and remark messages and health rows of one book, runs a
 * medical update, and can stamp a receive date on related jobs. result reads the year, book, text
 * vectors, medical items and an optional receive date and employee key. Books starting with "B"
 * use the app-prefixed files and the rest use the main files. doUpdate clears the book's rows,
 * inserts the texts through the shared bookDetail and otherText buffers, and calls insertMed. When
 * a receive date was given, it then updates jobs.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;

import rte.CheckParam;
import rte.Mrte;
import rte.bl.underwrite.medinform.MdUpdate;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;

public class UpdateInformBook extends Mrte
{
	Mrecord bookDetail;
	Mrecord otherText;
	Mrecord informHealth;
	String yyyy;
	String bookNo;
	/**
	 * Keeps the book number as passed, prefix included, because bookNo loses its "B" on the temp
	 * path while MdUpdate is given this form.
	 */
	String oldBook;
	/**
	 *@param  obj  String yyyy, String bookNo, Vector texts[], Object medObs[]
	 *@return    null
	 */

	public boolean paramOK(Object obj)
	{
		// Four elements give no receive date, five add one, and six also add an employee key whose
		// name goes into inform job remarks.
		return CheckParam.checkObjectArray(obj, 4) || CheckParam.checkObjectArray(obj, 5) || CheckParam.checkObjectArray(obj, 6);
	}

	/**
	 * Stays "0" for four-element calls, which makes doUpdate skip the job step.
	 */
	String receiveDate = "0";
	/**
	 * True only on the main-file path; insertMed touches appmedical only then.
	 */
	boolean finalBook = false;
	Vector texts[];
	Object medItems[];
	String empName = "";

	public Object result(Object obj) throws Exception
	{
		System.out.println("Update inform Book -----------");
		Object obs[] = (Object[]) obj;
		yyyy = obs[0].toString();
		bookNo = obs[1].toString();
		texts = (Vector[]) obs[2];
		medItems = (Object[]) obs[3];
		oldBook = bookNo;
		if (obs.length == 5)
		{
			receiveDate = (String) obs[4];
		}
		if (obs.length == 6)
		{
			receiveDate = (String) obs[4];
			Mrecord employee = Masic.opens("employee@cunderwrite");
			if (employee.equal((String) obs[5]))
			{
				// First name, a space and the trimmed last name; empName stays empty when the key
				// is not found.
				empName = employee.get("firstName") + " " + ((String) employee.get("lastName")).trim();
			}
			employee.close();
		}
		// temp book
		if (bookNo.startsWith("B"))
			updateTempInformBook();
		else
			updateInformBook();
		System.out.println("end Update inform Book -----------");
		return null;
	}

	public UpdateInformBook()
	{}

	public UpdateInformBook(String yyyy, String bookNo, Vector texts[], Object medItems[])
	{
		this.yyyy = yyyy;
		this.bookNo = bookNo;
		this.texts = texts;
		this.medItems = medItems;
		oldBook = bookNo;
	}

	public void updateTempInformBook() throws Exception
	{
		bookDetail = CFile.opens("cunderwrite", "appbookdetail" + yyyy);
		otherText = CFile.opens("cunderwrite", "appothertext" + yyyy);
		informHealth = CFile.opens("cunderwrite", "appinformhealth" + yyyy);
		bookNo = bookNo.substring(1);
		finalBook = false;
		doUpdate();
		bookDetail.close();
		otherText.close();
		informHealth.close();
	}

	public void updateInformBook() throws Exception
	{
		bookDetail = CFile.opens("cunderwrite", "bookdetail" + yyyy);
		otherText = CFile.opens("cunderwrite", "othertext" + yyyy);
		informHealth = CFile.opens("cunderwrite", "informhealth" + yyyy);
		finalBook = true;
		doUpdate();
		bookDetail.close();
		otherText.close();
		informHealth.close();
	}

	private void doUpdate() throws Exception
	{
		System.out.println("doUpdate-----");
		// Delete all message
		for (int i = 1; i <= 5; i++)
		{
			// Types built from 1 to 5 at two characters are cleared in both files; the UL type is
			// cleared only in bookDetail, so insertReason can write UL01 afresh.
			String seq = M.setlen(M.itoc(i), 2);
			clearFile(bookDetail, bookNo, seq);
			clearFile(otherText, bookNo, seq);
		}
		clearFile(bookDetail, bookNo, "UL");
		// informHealth
		while (informHealth.equalGreat(bookNo) && ((String) informHealth.get("bookNo")).compareTo(bookNo) == 0)
			informHealth.delete();
		// The buffers are reset and keyed to the book once; every insert method sets only type,
		// sequence and content on top.
		bookDetail.set(' ');
		otherText.set(' ');
		informHealth.set(' ');
		bookDetail.set("bookNo", bookNo);
		otherText.set("bookNo", bookNo);
		informHealth.set("bookNo", bookNo);
		// Data
		insertReason(texts[0]);
		System.out.println("11111111-----" + texts[0]);
		insertInform(texts[1]);
		System.out.println("22222222-----" + texts[1]);
		insertAttach(texts[2]);
		System.out.println("33333333-----" + texts[2]);
		insertRemark(texts[3]);
		insertMed(medItems);
		// update job receive date
		System.out.println("Receive Data - " + receiveDate);
		// The job step runs only when M.itis does not report receiveDate as '0' and ubook holds
		// the book.
		if (!M.itis(receiveDate, '0'))
		{
			Mrecord ubook = CFile.opens("ubook" + yyyy + "@cunderwrite");
			if (ubook.equal(bookNo))
			{
				System.out.println("job - " + ubook.get("referenceNo"));
				Mrecord job;
				String rushRemark = "";
				job = CFile.opens("job" + ubook.get("yymm") + "@cunderwrite");
				// great positions just past the reference number, and the loop walks that
				// application's jobs in key order.
				for (boolean great = job.great(ubook.get("referenceNo"));
					great && ((String) job.get("applicationNo")).compareTo(ubook.get("referenceNo")) == 0;
					great = job.next())
				{
					// An inform job is stamped only when its remark starts with this book number
					// and M.itis still reports psReceiveDate as '0'. Stamping sets that date and
					// appends a fixed M.stou label and empName to the remark, so a second call
					// does not stamp the job again.
					if (((String) job.get("processNo")).compareTo(ProcessID.INFORM) == 0
						&& ((String) job.get("remark")).substring(0, 6).compareTo(bookNo) == 0
						&& M.itis(job.get("psReceiveDate"), '0'))
					{
						job.set("psReceiveDate", receiveDate);
						job.set("remark", job.get("remark").trim() + " " + M.stou("\u00e2\u00b4\u00c2\u00a4\u00d8\u00b3") + empName);
						job.update();
					}
					System.out.println("RUSH _-- " + ((String) job.get("remark")).indexOf(bookNo) + " " + ((String) job.get("remark")));
					// The rushRemark prefix is only compared once it has been set from a matching
					// rush job.
					if (((String) job.get("processNo")).compareTo(ProcessID.RUSH_PROCESS) == 0
						&& (((String) job.get("remark")).indexOf(bookNo) >= 0
							|| (rushRemark.length() > 0 && ((String) job.get("remark")).indexOf(rushRemark) >= 0))
						&& (((String) ubook.get("section")).compareTo("2404") == 0
							|| ((String) ubook.get("section")).compareTo("1910") == 0))
					{
						// rushRemark is set only from earlier rows, so a rush job linked through
						// another rush job's remark prefix is caught only when it comes later.
						// Rush jobs get the system date, not receiveDate, and only for sections
						// 2404 and 1910.
						rushRemark = ((String) job.get("remark")).substring(0, 6);
						job.set("psReceiveDate", DateInfo.sysDate());
						job.update();
					}
				}
				job.close();
			}
			ubook.close();
		}
	}

	/**
	 * Starts just after the key bookNo+type and deletes while the book number and messageType both
	 * match; rows where M.itis(type+sequence,'0') holds are kept.
	 */
	private void clearFile(Mrecord f, String bookNo, String type) throws Exception
	{
		for (boolean great = f.great(bookNo + type); great && ((String) f.get("bookNo")).compareTo(bookNo) == 0 && ((String) f.get("messageType")).compareTo(type) == 0; great = f.next())
			if (!M.itis(f.get("messageType") + f.get("sequence"), '0'))
				f.delete();
	}

	private void insertReason(Vector texts) throws Exception
	{
		bookDetail.set("messageType", "01");
		otherText.set("messageType", "01");

		boolean agent = false;

		for (int j = 0; j < texts.size(); j++)
		{
			bookDetail.set("sequence", M.setlen(M.itoc(j + 1), 2));
			otherText.set("sequence", M.setlen(M.itoc(j + 1), 2));
			String str1 = (String) texts.elementAt(j);
			System.out.println("Reason = " + str1);
			// The number in characters 1 to 4 picks the split. 6, 10, 15 and 20 take a 7-character
			// code, while 21, 22, 24 and 31 take 5 characters. Other numbers store the whole
			// string as code with no text row. Text is stored untrimmed. Example: "R0031xyz" gives
			// code "R0031", text "xyz", and sets agent.
			switch (M.ctoi(str1.substring(1, 5)))
			{
				// 7-char code followed by other text
				case 6:
				case 10:
				case 15:
				case 20 :
					otherText.set("message", str1.substring(7));
					otherText.insert();
					bookDetail.set("messageCode", str1.substring(0, 7));
					bookDetail.insert();
					break;
				// 5-char code followed by other text
				case 21 :
				case 22 :
				case 24 :
					otherText.set("message", str1.substring(5));
					otherText.insert();
					bookDetail.set("messageCode", str1.substring(0, 5));
					bookDetail.insert();
					break;
				// 5-char code followed by other text, also adds a reference entry
				case 31 :
					otherText.set("message", str1.substring(5));
					otherText.insert();
					bookDetail.set("messageCode", str1.substring(0, 5));
					bookDetail.insert();
					agent = true;
					break;
				// code only
				default :
					bookDetail.set("messageCode", str1);
					bookDetail.insert();
			}
		}
		// Any number of case-31 reasons add a single UL01 REFERENCE row.
		if (agent)
		{
			bookDetail.set("messageType", "UL");
			bookDetail.set("sequence", "01");
			bookDetail.set("messageCode", "REFERENCE");
			bookDetail.insert();
		}
	}

	private void insertInform(Vector texts) throws Exception
	{
		bookDetail.set("messageType", "02");
		otherText.set("messageType", "02");
		for (int j = 0; j < texts.size(); j++)
		{
			bookDetail.set("sequence", M.setlen(M.itoc(j + 1), 2));
			otherText.set("sequence", M.setlen(M.itoc(j + 1), 2));
			String str1 = (String) texts.elementAt(j);
			System.out.println("string length=" + str1.length() + "  " + str1 + " " + str1.substring(1, 5));
			// Split by the number in characters 1 to 4. 11 and 12 take a 6-character code and 17
			// takes 8. 22, 24, 25, 33, 35, 37, 41, 42 and 47 take 7, while 51, 53 and 60 take 5.
			// Others are stored whole as the code. The text row holds the rest untrimmed, and
			// strings shorter than the code width throw.
			switch (M.ctoi(str1.substring(1, 5)))
			{
				// 6-char code followed by other text
				case 11 :
				case 12 :
					otherText.set("message", str1.substring(6));
					otherText.insert();
					bookDetail.set("messageCode", str1.substring(0, 6));
					bookDetail.insert();
					break;

				// 8-char code; other text only when the 8th char is '0' or '1'
				case 17 :
					// Example: "X0017A01rest" has '1' at index 7, giving code "X0017A01" and text
					// "rest"; any other character there gives no text row.
					if (str1.charAt(7) == '0' || str1.charAt(7) == '1')
					{
						otherText.set("message", str1.substring(8));
						otherText.insert();
					}
					bookDetail.set("messageCode", str1.substring(0, 8));
					bookDetail.insert();
					break;
					// 5-char code followed by other text
				case 60 :
					bookDetail.set("messageCode", str1.substring(0, 5));
					bookDetail.insert();
					otherText.set("message", str1.substring(5));
					otherText.insert();
					break;
					// 7-char code followed by other text
				case 22 :
				case 24 :
					otherText.set("message", str1.substring(7));
					otherText.insert();
					bookDetail.set("messageCode", str1.substring(0, 7));
					bookDetail.insert();
					break;
					// 7-char code followed by other text
				case 25 :
				case 33 :
				case 35 :
				case 37 :
				case 41 :
				case 47 :
					otherText.set("message", str1.substring(7));
					otherText.insert();
					bookDetail.set("messageCode", str1.substring(0, 7));
					bookDetail.insert();
					break;
					// 7-char code followed by other text
				case 42 :
					otherText.set("message", str1.substring(7));
					otherText.insert();
					bookDetail.set("messageCode", str1.substring(0, 7));
					bookDetail.insert();
					break;
					// 5-char code followed by other text
				case 51 :
				case 53 :
					otherText.set("message", str1.substring(5));
					otherText.insert();
					bookDetail.set("messageCode", str1.substring(0, 5));
					bookDetail.insert();
					break;
					// code only
				default :
					bookDetail.set("messageCode", str1);
					bookDetail.insert();
			}
		}
	}

	/**
	 * items needs four entries, passed to MdUpdate after the year and oldBook.
	 */
	private void insertMed(Object items[]) throws Exception
	{
		System.out.println("bf med");
		// update medical
		Object obs[] = new Object[6];
		obs[0] = yyyy;
		obs[1] = oldBook;
		obs[2] = items[0];
		obs[3] = items[1];
		obs[4] = items[2];
		obs[5] = items[3];
		System.out.println("xf med");
		MdUpdate medUpdate = new MdUpdate();
		Result res = medUpdate.execute(obs);
		// The status of res is only printed; the appmedical step below runs either way.
		System.out.println("af med " + res.status() + " " + medUpdate.totalExpense + " " + medUpdate.companyExpense);
		if (finalBook)
		{
			System.out.println("final book");
			Mrecord ubook = CFile.opens("cunderwrite", "ubook" + yyyy);
			if (ubook.equal(bookNo))
			{
				String yymm = ubook.get("yymm");
				System.out.println("found ubook " + yymm);
				Mrecord medical = CFile.opens("cunderwrite", "appmedical" + yymm);
				// The appmedical row keyed by reference number, year and book remains afterwards
				// only when MdUpdate set companyExpense, and then it holds its totalExpense.
				if (medical.equal((String) ubook.get("referenceNo") + yyyy + bookNo))
				{
					if (!medUpdate.companyExpense)
					{
						medical.delete();
					}
					else
					{
						medical.set("totalExpense", medUpdate.totalExpense);
						medical.update();
					}
				}
				else if (medUpdate.companyExpense)
				{
					medical.set("applicationNo", ubook.get("referenceNo"));
					medical.set("yyyy", yyyy);
					medical.set("bookNo", bookNo);
					medical.set("totalExpense", medUpdate.totalExpense);
					medical.insert();
				}
			}
		}
	}

	private void insertAttach(Vector texts) throws Exception
	{
		bookDetail.set("messageType", "03");
		otherText.set("messageType", "03");
		for (int j = 0; j < texts.size(); j++)
		{
			bookDetail.set("sequence", M.setlen(M.itoc(j + 1), 2));
			otherText.set("sequence", M.setlen(M.itoc(j + 1), 2));
			String str1 = (String) texts.elementAt(j);
			// 1 stores the whole string as the code; 2 splits a 7-character code from the text;
			// any other number writes nothing for that sequence.
			switch (M.ctoi(str1.substring(1, 5)))
			{
				// code only
				case 1 :
					bookDetail.set("messageCode", str1);
					bookDetail.insert();
					break;
					// 7-char code followed by other text
				case 2 :
					otherText.set("message", str1.substring(7));
					otherText.insert();
					bookDetail.set("messageCode", str1.substring(0, 7));
					bookDetail.insert();
			}
		}

	}

	private void insertRemark(Vector texts) throws Exception
	{
		bookDetail.set("messageType", "04");
		otherText.set("messageType", "04");
		// Each remark needs at least seven characters; the first seven are the code and the
		// untrimmed rest is the text.
		for (int j = 0; j < texts.size(); j++)
		{
			bookDetail.set("sequence", M.setlen(M.itoc(j + 1), 2));
			otherText.set("sequence", M.setlen(M.itoc(j + 1), 2));
			String str1 = (String) texts.elementAt(j);
			// 7-char code followed by other text
			otherText.set("message", str1.substring(7));
			otherText.insert();
			bookDetail.set("messageCode", str1.substring(0, 7));
			bookDetail.insert();
		}
	}
}
