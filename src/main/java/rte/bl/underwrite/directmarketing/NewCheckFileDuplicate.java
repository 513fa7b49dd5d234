/*
 * Looks up whether a person already appears in the direct-marketing data and returns the matching
 * rows. execute unpacks five strings: a search code, first name, last name, ID and comma-separated
 * phone numbers. startSearch builds a keyed temp file, and searchData fills it in one of three
 * modes: code "0" by last name, "1" by citizen ID, "2" by phone number. Each row gets its file
 * name, process date and phones from getFileListName, and haveYellowCard or isBlackList can add
 * flagged rows through getTemp. All helpers share the temp, pol, sales, unw and user fields, so
 * execute must set them before anything else runs.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.bean.cunderwrite.DmlistnameYYYYBean;
import layout.bean.cunderwrite.DmlistnameYYYYRecord;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.SalesStructureData;

import utility.cfile.XTempList;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;

/**
 * Fields are reassigned on every execute call and read by every helper. Two overlapping calls on
 * one instance would therefore overwrite each other's temp file and lookups.
 */
public class NewCheckFileDuplicate implements TaskUsr
{
	/**
	 * Holds the master record last fetched by policy number; each row-building block overwrites it
	 * before reading channelCode.
	 */
	Record dmmast;
	/**
	 * The result store for one search, created afresh in startSearch; every row that execute
	 * returns comes from here.
	 */
	TempMasicFile temp;
	boolean remote = false;
	UserInfo user;
	/**
	 * pol, sales and unw are the three lookup sources, created at the start of each execute call;
	 * helpers called before execute would find them null.
	 */
	PolicyData pol;
	SalesStructureData sales;
	CunderwriteCenter unw;

	/**
	 * Returns status 0 with a Vector of 12-string rows, or status 1 with a message when no rows
	 * were produced. Any exception becomes status -1 carrying its message, for example when obj is
	 * not a String[] or has fewer than five entries.
	 */
	@SuppressWarnings("unchecked")
	public Result execute(UserInfo user, Object obj)
	{
		Vector vdata = new Vector();
		Result result = null;
		
		try
		{
			this.user = user;
			pol = new PolicyData();
			sales = new SalesStructureData();
			unw = new CunderwriteCenter();
			
			// arr[0] is not trimmed, so the code must be exactly "0", "1" or "2". Any other value
			// leaves the temp file empty and ends in status 1.
			String[] arr = (String[])obj;
			String code = arr[0];
			String firstName = arr[1].trim();
			String lastName = arr[2].trim();
			String id = arr[3].trim();
			String phoneNo = arr[4].trim();
			
			vdata = startSearch(code, firstName, lastName, id, phoneNo);
				
			if(vdata.size() != 0)
				result = new Result(vdata, 0);
			else
				result = new Result(M.stou("ไม่มีข้อมูลที่ต้องการ"),1);
			
			
			return result;
		}
		catch(Exception e)
		{
			return new Result(e.getMessage(), -1);
		}

	}

	/**
	 * Builds the temp file, lets searchData fill it, then copies each row into a String[12] whose
	 * indexes follow the schema order below, from policyNo at 0 to phoneNumber3 at 11.
	 */
	@SuppressWarnings("unchecked")
	private Vector startSearch(String code,String firstName, String lastName, String id, String phoneNo)throws Exception
	{
		System.out.println("build temp file.........");
		Vector vdata = new Vector();

		// Field widths in the same order: policyNo 8, names 30 each, effectiveDate 8, channelCode
		// 4, status 50, found 2, fileName 30, processDate 8, phones 20 each.
		temp = new TempMasicFile("dmapp",
				   				 new String[]{"policyNo","firstName","lastName","effectiveDate","channelCode","status","found","fileName","processDate","phoneNumber1","phoneNumber2","phoneNumber3"},
				   				 new int[]   {     8,          30,         30,            8,           4,            50,      2,          30,            8,         20,            20,            20});

		// The first keyField call sets up the policyNo key. The second sets up the firstName plus
		// lastName key, which searchData selects with temp.start(1) to test whether the typed name
		// already has a row.
		temp.keyField(true,true,new String[]{"policyNo"});
		temp.keyField(false,false,new String[]{"firstName","lastName"});

		System.out.println("-------before buildTemp");
		// buildTemp must run before searchData, because searchData and clearTemp call set, insert,
		// first and delete on this file.
		temp.buildTemp();
		System.out.println("-------after buildTemp");
		searchData(code,firstName,lastName,id,phoneNo);

		// Reads rows in the order of the currently selected key; name mode switches back with
		// temp.start(0) before returning here on its normal path.
		for(boolean oj=temp.first(); oj; oj=temp.next())
		{
			String oarr[] = new String[12];
			oarr[0] = temp.get("policyNo");
			oarr[1] = temp.get("firstName");
			oarr[2] = temp.get("lastName");
			oarr[3] = temp.get("effectiveDate");
			oarr[4] = temp.get("channelCode");
			oarr[5] = temp.get("status");
			oarr[6] = temp.get("found");
			oarr[7] = temp.get("fileName");
			oarr[8] = temp.get("processDate");
			System.out.println("---- temp file phoneNumber "+temp.get("phoneNumber1"));
			oarr[9] = temp.get("phoneNumber1");
			oarr[10] = temp.get("phoneNumber2");
			oarr[11] = temp.get("phoneNumber3");

			vdata.addElement(oarr);
		}
		
		return vdata;
	}
	
	/**
	 * Fills temp according to code and writes rows through repeated set calls followed by insert.
	 * The "found" field is "T" for a name matching the input or a flagged entry, and "F" for other
	 * rows sharing the last name.
	 */
	private void searchData(String code,String firstName,String lastName,String id,String phoneNo) throws Exception {

		System.out.println("----- phoneNo "+phoneNo);
		// Only phone mode reads arrPhone. An empty phoneNo still yields one empty element, which
		// is why the charAt(0) test below can throw.
		String[] arrPhone = phoneNo.split(",");
		System.out.println("----- arrPhone "+arrPhone.length);
		
		// These defaults match the ones getFileListName starts from. The check after the name
		// loops can then see " " in arrFile[0] when no list lookup ran or the last one found
		// nothing.
		String[] arrFile = {" ", "00000000", " ", " ", " "};
		System.out.println("------ code " + code);
		// Name mode makes two passes over names with the same last name, first in the sales
		// structure data and then in the policy name data. It finishes by adding a row for the
		// typed name if none exists.
		if(code.equals("0")){   //search firstName lastName
			
			// 30 matches the width of the firstName and lastName temp fields. fname+lname is what
			// temp.equal later compares against the name key.
			String fname = firstName + M.clears(' ',30 - firstName.length());
			String lname = lastName + M.clears(' ',30 - lastName.length());
			
			XTempList xnameS = sales.selectNameStartWithLastName(lname);
			// The loop runs only while M.cmps between the trimmed input and the record's lastName
			// is 0. It stops at the first non-matching last name, so it depends on the list
			// starting at the requested name.
			for(boolean ok=xnameS.first();ok && M.cmps(lname.trim(),xnameS.get("lastName")) == 0; ok=xnameS.next())
			{
				// An exact first-name match clears everything written so far and writes a single
				// "T" row. Policy data is taken from the ordmast list first, then the indmast
				// list, and otherwise the row gets an empty policyNo and a zero date.
				if(fname.trim().length() !=0 && M.cmps(fname.trim(),xnameS.get("firstName")) == 0)
				{
					System.out.println("-----1 tempFile size "+temp.fileSize());
					clearTemp();
					System.out.println("-----2 tempFile size "+temp.fileSize());
					System.out.println(" nameS "+xnameS.get("nameID"));
					arrFile = getFileListName(xnameS.get("firstName"),xnameS.get("lastName"));
						XTempList xordmast = pol.selectOrdmastByNameID(xnameS.get("nameID"));
						if(xordmast.first())
						{
							temp.set("policyNo", xordmast.get("policyNo"));
							temp.set("firstName", xnameS.get("firstName"));
							temp.set("lastName", xnameS.get("lastName"));
							temp.set("effectiveDate", xordmast.get("effectiveDate"));
							dmmast = unw.getDmmasterRecordByPolicyNo(user, xordmast.get("policyNo"));
							if(dmmast != null)
							{
								temp.set("channelCode", dmmast.get("channelCode"));
							}else
								temp.set("channelCode", " ");
							temp.set("status", M.stou("ชื่อฝ่ายขาย"));
							temp.set("found", "T");
							temp.set("fileName",arrFile[0]);
							temp.set("processDate",arrFile[1]);
							temp.set("phoneNumber1", arrFile[2]);
							temp.set("phoneNumber2", arrFile[3]);
							temp.set("phoneNumber3", arrFile[4]);
							// A successful insert returns from searchData at once, so the
							// policy-name pass and the closing typed-name row are skipped. A
							// failed insert lets the loop go on.
							if(temp.insert())
								return;
						}else{
							XTempList xindmast = pol.selectIndmastByNameID(xnameS.get("nameID"));
							if(xindmast.first())
							{
								temp.set("policyNo", xindmast.get("policyNo"));
								temp.set("firstName", xnameS.get("firstName"));
								temp.set("lastName", xnameS.get("lastName"));
								temp.set("effectiveDate", xindmast.get("effectiveDate"));
								dmmast = unw.getDmmasterRecordByPolicyNo(user, xindmast.get("policyNo"));
								if(dmmast != null)
								{
									temp.set("channelCode", dmmast.get("channelCode"));
								}else
									temp.set("channelCode", " ");
								temp.set("status", M.stou("ชื่อฝ่ายขาย"));
								temp.set("found", "T");
								temp.set("fileName",arrFile[0]);
								temp.set("processDate",arrFile[1]);
								temp.set("phoneNumber1", arrFile[2]);
								temp.set("phoneNumber2", arrFile[3]);
								temp.set("phoneNumber3", arrFile[4]);
								if(temp.insert())
									return;
							}else{
								temp.set("policyNo", "");
								temp.set("firstName", xnameS.get("firstName"));
								temp.set("lastName", xnameS.get("lastName"));
								temp.set("effectiveDate", "00000000");
								temp.set("channelCode", " ");
								temp.set("status", M.stou("ชื่อฝ่ายขาย"));
								temp.set("found", "T");
								temp.set("fileName",arrFile[0]);
								temp.set("processDate",arrFile[1]);
								temp.set("phoneNumber1", arrFile[2]);
								temp.set("phoneNumber2", arrFile[3]);
								temp.set("phoneNumber3", arrFile[4]);
								if(temp.insert())
									return;
							}
						}
				}else{
					System.out.println(" sales  Before getFileListName " );
					arrFile = getFileListName(xnameS.get("firstName"),xnameS.get("lastName"));
						XTempList xordmast = pol.selectOrdmastByNameID(xnameS.get("nameID"));
						if(xordmast.first())
						{
							temp.set("policyNo", xordmast.get("policyNo"));
							temp.set("firstName", xnameS.get("firstName"));
							temp.set("lastName", xnameS.get("lastName"));
							temp.set("effectiveDate", xordmast.get("effectiveDate"));
							dmmast = unw.getDmmasterRecordByPolicyNo(user, xordmast.get("policyNo"));
							if(dmmast != null)
							{
								temp.set("channelCode", dmmast.get("channelCode"));
							}else
								temp.set("channelCode", " ");
							temp.set("status", M.stou("ชื่อฝ่ายขาย"));
							temp.set("found", "F");
							temp.set("fileName",arrFile[0]);
							temp.set("processDate",arrFile[1]);
							temp.set("phoneNumber1", arrFile[2]);
							temp.set("phoneNumber2", arrFile[3]);
							temp.set("phoneNumber3", arrFile[4]);
							temp.insert();
						}else{
							XTempList xindmast = pol.selectIndmastByNameID(xnameS.get("nameID"));
							if(xindmast.first())
							{
								temp.set("policyNo", xindmast.get("policyNo"));
								temp.set("firstName", xnameS.get("firstName"));
								temp.set("lastName", xnameS.get("lastName"));
								temp.set("effectiveDate", xindmast.get("effectiveDate"));
								dmmast = unw.getDmmasterRecordByPolicyNo(user, xindmast.get("policyNo"));
								if(dmmast != null)
								{
									temp.set("channelCode", dmmast.get("channelCode"));
								}else
									temp.set("channelCode", " ");
								temp.set("status", M.stou("ชื่อฝ่ายขาย"));
								temp.set("found", "F");
								temp.set("fileName",arrFile[0]);
								temp.set("processDate",arrFile[1]);
								temp.set("phoneNumber1", arrFile[2]);
								temp.set("phoneNumber2", arrFile[3]);
								temp.set("phoneNumber3", arrFile[4]);
								temp.insert();
							}else{
								temp.set("policyNo", "");
								temp.set("firstName", xnameS.get("firstName"));
								temp.set("lastName", xnameS.get("lastName"));
								temp.set("effectiveDate", "00000000");
								temp.set("channelCode", " ");
								temp.set("status", M.stou("ชื่อฝ่ายขาย"));
								temp.set("found", "F");
								temp.set("fileName",arrFile[0]);
								temp.set("processDate",arrFile[1]);
								temp.set("phoneNumber1", arrFile[2]);
								temp.set("phoneNumber2", arrFile[3]);
								temp.set("phoneNumber3", arrFile[4]);
								temp.insert();
							}
						}
				}
			}
			
			// The second pass is over policy name records. Each one is checked for a yellow card
			// and for the blacklist before the first-name test, so flagged names get their own
			// status rows through getTemp.
			XTempList xnameI = pol.selectNameByLastName(lname);
		
			boolean Ok = xnameI.first();
			System.out.println("------ Ok "+Ok);
			for(;Ok && M.cmps(lname.trim(), xnameI.get("lastName")) == 0 ; Ok = xnameI.next())
			{
				System.out.println("------equal lastName ");
				System.out.println(" ------ firstName ------ " + xnameI.get("firstName"));
				System.out.println(" == ======== " + xnameI.get("nameID"));
				if(fname.trim().length() !=0)
					System.out.println("------ cmps firstName " + M.cmps(fname.trim(),xnameI.get("firstName")));
				if(haveYellowCard(xnameI.get("firstName").trim(),xnameI.get("lastName").trim(),xnameI.get("personID")))
				{
					System.out.println("------- HaveYellowCard LastName------");
					getTemp(xnameI.get("nameID"),xnameI.get("firstName"),xnameI.get("lastName"),M.stou("ติด blacklist ของรับประกัน"));
				}
				if(isBlackList(xnameI.get("firstName").trim(), xnameI.get("lastName").trim()))
				{
					System.out.println("------- BlackList LastName--------");
					getTemp(xnameI.get("nameID"), xnameI.get("firstName"), xnameI.get("lastName"),M.stou("ติด blacklist ของDirect"));
				}
				
				// clearTemp here also removes the flag rows just added for this same name. That is
				// why the yellow-card and blacklist checks are repeated right after it, so the
				// flags survive next to the exact-match row.
				if(fname.trim().length() !=0 && M.cmps(fname.trim(),xnameI.get("firstName")) == 0){
					System.out.println(" ---- nameI firstName " + xnameI.get("nameID"));
					
					clearTemp();
					if(haveYellowCard(xnameI.get("firstName").trim(),xnameI.get("lastName").trim(),xnameI.get("personID")))
					{
						System.out.println("------- HaveYellowCard FirstName------");
						getTemp(xnameI.get("nameID"),xnameI.get("firstName"),xnameI.get("lastName"),M.stou("ติด blacklist ของรับประกัน"));
					}
					if(isBlackList(xnameI.get("firstName").trim(), xnameI.get("lastName").trim()))
					{
						System.out.println("------- BlackList FirstName ------");
						getTemp(xnameI.get("nameID"), xnameI.get("firstName"), xnameI.get("lastName"),M.stou("ติด blacklist ของDirect"));
					}
					
						arrFile = getFileListName(xnameI.get("firstName"),xnameI.get("lastName"));
							System.out.println(" nameInsure ID " + xnameI.get("nameID"));
							XTempList xordmast = pol.selectOrdmastByNameID(xnameI.get("nameID"));
							if(xordmast.first())
							{
								temp.set("policyNo", xordmast.get("policyNo"));
								temp.set("firstName", xnameI.get("firstName"));
								temp.set("lastName", xnameI.get("lastName"));
								temp.set("effectiveDate", xordmast.get("effectiveDate"));
								dmmast = unw.getDmmasterRecordByPolicyNo(user, xordmast.get("policyNo"));
								if(dmmast != null)
								{
									temp.set("channelCode", dmmast.get("channelCode"));
								}else
									temp.set("channelCode", " ");
								temp.set("status", M.stou("ชื่อลูกค้า"));
								temp.set("found", "T");
								temp.set("fileName",arrFile[0]);
								temp.set("processDate",arrFile[1]);
								temp.set("phoneNumber1", arrFile[2]);
								temp.set("phoneNumber2", arrFile[3]);
								temp.set("phoneNumber3", arrFile[4]);
								// break, unlike the return in the sales pass, leaves only the
								// loop, so the typed-name check below still runs after an exact
								// match here.
								if(temp.insert())
									break;
							}else{
								XTempList xindmast = pol.selectIndmastByNameID(xnameI.get("nameID"));
								// This branch tests the indmast list with equal on the nameID
								// rather than first(). A row is written only when that key lookup
								// succeeds, and otherwise nothing is added for this name.
								if(xindmast.equal(xnameI.get("nameID")))
								{
									temp.set("policyNo", xindmast.get("policyNo"));
									temp.set("firstName", xnameI.get("firstName"));
									temp.set("lastName", xnameI.get("lastName"));
									temp.set("effectiveDate", xindmast.get("effectiveDate"));
									dmmast = unw.getDmmasterRecordByPolicyNo(user, xindmast.get("policyNo"));
									if(dmmast != null)
									{
										temp.set("channelCode", dmmast.get("channelCode"));
									}else
										temp.set("channelCode", " ");
									temp.set("status", M.stou("ชื่อลูกค้า"));
									temp.set("found", "T");
									temp.set("fileName",arrFile[0]);
									temp.set("processDate",arrFile[1]);
									temp.set("phoneNumber1", arrFile[2]);
									temp.set("phoneNumber2", arrFile[3]);
									temp.set("phoneNumber3", arrFile[4]);
									if(temp.insert())
										break;
								}
							}
				}else{
					System.out.println(" -----  firstName not equal " + xnameI.get("firstName"));
					arrFile = getFileListName(xnameI.get("firstName"),xnameI.get("lastName"));
						XTempList xordmast = pol.selectOrdmastByNameID(xnameI.get("nameID"));
						if(xordmast.first())
						{
							temp.set("policyNo", xordmast.get("policyNo"));
							temp.set("firstName", xnameI.get("firstName"));
							temp.set("lastName", xnameI.get("lastName"));
							temp.set("effectiveDate", xordmast.get("effectiveDate"));
							dmmast = unw.getDmmasterRecordByPolicyNo(user, xordmast.get("policyNo"));
							if(dmmast != null)
							{
								temp.set("channelCode", dmmast.get("channelCode"));
							}else
								temp.set("channelCode", " ");
							temp.set("status", M.stou("ชื่อลูกค้า"));
							temp.set("found", "F");
							temp.set("fileName",arrFile[0]);
							temp.set("processDate",arrFile[1]);
							temp.set("phoneNumber1", arrFile[2]);
							temp.set("phoneNumber2", arrFile[3]);
							temp.set("phoneNumber3", arrFile[4]);
							temp.insert();
						}else{
							XTempList xindmast = pol.selectIndmastByNameID(xnameI.get("nameID"));
							if(xindmast.first()){
								temp.set("policyNo", xindmast.get("policyNo"));
								temp.set("firstName", xnameI.get("firstName"));
								temp.set("lastName", xnameI.get("lastName"));
								temp.set("effectiveDate", xindmast.get("effectiveDate"));
								dmmast = unw.getDmmasterRecordByPolicyNo(user, xindmast.get("policyNo"));
								if(dmmast != null)
								{
									temp.set("channelCode", dmmast.get("channelCode"));
								}else
									temp.set("channelCode", " ");
								temp.set("status", M.stou("ชื่อลูกค้า"));
								temp.set("found", "F");
								temp.set("fileName",arrFile[0]);
								temp.set("processDate",arrFile[1]);
								temp.set("phoneNumber1", arrFile[2]);
								temp.set("phoneNumber2", arrFile[3]);
								temp.set("phoneNumber3", arrFile[4]);
								temp.insert();
							}
						}
				}
				System.out.println(" --- before next --- ");
			}
			
				// Switches to the name key to ask whether the typed name already has a row. For
				// example, input A/B when only B/C exists: C gets an "F" row, equal(A+B) fails,
				// and a row for A/B is added if C's list lookup left arrFile[0] other than " ".
				temp.start(1);
				System.out.println("----- FirstName  LastName length "+fname.length()+" "+lname.length());
				System.out.println(" ====   equal first last Name "+temp.equal(fname+lname));
				if(!temp.equal(fname+lname))
				{
					// arrFile still reflects the most recent getFileListName call from the loops,
					// for the last name processed rather than for the typed name. " " here means
					// that call found no list entry or none ran.
					if(M.cmps(arrFile[0]," ")==0)
					{
						return;
					}
					arrFile = getFileListName(fname,lname);
					temp.set("policyNo","");
					temp.set("firstName",firstName);
					temp.set("lastName",lastName);
					temp.set("effectiveDate","00000000");
					temp.set("channelCode"," ");
					// This fallback row carries the raw, untrimmed-width input names and an empty
					// status, unlike the labelled rows above.
					temp.set("status","");
					temp.set("found","T");
					temp.set("fileName",arrFile[0]);
					temp.set("processDate",arrFile[1]);
					temp.set("phoneNumber1",arrFile[2]);
					temp.set("phoneNumber2",arrFile[3]);
					temp.set("phoneNumber3",arrFile[4]);
					temp.insert();
				}
				// Restores the policyNo key before startSearch reads rows back.
				temp.start(0);

		}else if(code.equals("1")){  //search CitizenID
			// ID mode looks for the person in the policy data first; only when none is found does
			// it try the sales structure data.
			Record personI = pol.getPersonRecordByIdNo(user,id.trim());
			if(personI!=null)
			{
				// Only the first name record linked to the person is used. The extra braces below
				// only group statements.
				XTempList xnameI = pol.selectNameByPersonID(personI.get("personID"));
				{	
					if(xnameI.first())
					{
						if(haveYellowCard(xnameI.get("firstName").trim(),xnameI.get("lastName").trim(),xnameI.get("personID")))
						{
							getTemp(xnameI.get("nameID"), xnameI.get("firstName"), xnameI.get("lastName"), M.stou("ติด blacklist ของรับประกัน"));
						}
						if(isBlackList(xnameI.get("firstName").trim(), xnameI.get("lastName").trim()))
						{
							getTemp(xnameI.get("nameID"), xnameI.get("firstName"), xnameI.get("lastName"),M.stou("ติด blacklist ของDirect"));
						}
						arrFile = getFileListName(xnameI.get("firstName"),xnameI.get("lastName"));
						XTempList xordmast = pol.selectOrdmastByNameID(xnameI.get("nameID"));
						if(xordmast.first())
						{
							temp.set("policyNo", xordmast.get("policyNo"));
							temp.set("firstName", xnameI.get("firstName"));
							temp.set("lastName", xnameI.get("lastName"));
							temp.set("effectiveDate", xordmast.get("effectiveDate"));
							dmmast = unw.getDmmasterRecordByPolicyNo(user, xordmast.get("policyNo"));
							if(dmmast != null)
							{
								temp.set("channelCode", dmmast.get("channelCode"));
							}else
								temp.set("channelCode", " ");
							temp.set("status", M.stou("ชื่อลูกค้า"));
							temp.set("found", "T");
							temp.set("fileName",arrFile[0]);
							temp.set("processDate",arrFile[1]);
							temp.set("phoneNumber1", arrFile[2]);
							temp.set("phoneNumber2", arrFile[3]);
							temp.set("phoneNumber3", arrFile[4]);
							temp.insert();
						}else{
							XTempList xindmast = pol.selectIndmastByNameID(xnameI.get("nameID"));
							if(xindmast.first())
							{
								temp.set("policyNo", xindmast.get("policyNo"));
								temp.set("firstName", xnameI.get("firstName"));
								temp.set("lastName", xnameI.get("lastName"));
								temp.set("effectiveDate", xindmast.get("effectiveDate"));
								dmmast = unw.getDmmasterRecordByPolicyNo(user, xindmast.get("policyNo"));
								if(dmmast != null)
								{
									temp.set("channelCode", dmmast.get("channelCode"));
								}else
									temp.set("channelCode", " ");
								temp.set("status", M.stou("ชื่อลูกค้า"));
								temp.set("found", "T");
								temp.set("fileName",arrFile[0]);
								temp.set("processDate",arrFile[1]);
								temp.set("phoneNumber1", arrFile[2]);
								temp.set("phoneNumber2", arrFile[3]);
								temp.set("phoneNumber3", arrFile[4]);
								temp.insert();
							}
						}
					}
				}
			}else
			{
				// The sales path runs only the blacklist check, not the yellow-card check. Its row
				// uses "00000000" for policyNo and date and "000" for channelCode, since no policy
				// is looked up.
				XTempList xpersonS = sales.selectPersonByCitizenID(id.trim());
				if(xpersonS.first())
				{
					Record nameS = sales.getNameRecordByNameID(user, xpersonS.get("nameID"));
					if(nameS != null){
						if(isBlackList(nameS.get("firstName").trim(), nameS.get("lastName").trim()))
						{
							getTemp(nameS.get("nameID"), nameS.get("firstName"), nameS.get("lastName"), M.stou("ติด blacklist ของDirect"));
						}
						arrFile = getFileListName(nameS.get("firstName"),nameS.get("lastName"));
						temp.set("policyNo", "00000000");
						temp.set("firstName", nameS.get("firstName"));
						temp.set("lastName", nameS.get("lastName"));
						temp.set("effectiveDate", "00000000");
						temp.set("channelCode", "000");
						temp.set("status", M.stou("ชื่อฝ่ายขาย"));
						temp.set("found", "T");
						temp.set("fileName",arrFile[0]);
						temp.set("processDate",arrFile[1]);
						temp.set("phoneNumber1", arrFile[2]);
						temp.set("phoneNumber2", arrFile[3]);
						temp.set("phoneNumber3", arrFile[4]);
						temp.insert();
					}
				}
			}

		}else if(code.equals("2")){ // search phoneNumber
			
				// The first four characters of DateInfo.sysDate() select the yearly list;
				// M.dec(yyyy) at the end of each pass picks the year for the second pass.
				String yyyy = DateInfo.sysDate().substring(0,4);
				
				// look in this year's list and then last year's
				for(int j=0;j<2; j++)
				{
					// Each comma-separated number is queried separately, and only the first list
					// entry per number per year becomes a row. A number found in both years can
					// therefore give two rows.
					for(int i=0;i<arrPhone.length;i++)
					{
						String phone = arrPhone[i];
						// One leading zero is removed before the query; for example "0812345678"
						// is looked up as "812345678". An empty element throws here, and execute
						// turns that into status -1.
						if(phone.charAt(0)=='0')
						{
							 phone = phone.substring(1);
						}
						XTempList xdmlist = unw.selectDmlistnameYYYYByLastName(yyyy, phone);
						if(xdmlist.first())
						{
							temp.set("policyNo", "00000000");
							temp.set("firstName", xdmlist.get("firstName"));
							temp.set("lastName", xdmlist.get("lastName"));
							temp.set("effectiveDate", "00000000");
							temp.set("channelCode", "000");
							temp.set("status", M.stou("listname"));
							temp.set("found", "T");
							temp.set("fileName",xdmlist.get("fileName"));
							temp.set("processDate",xdmlist.get("workDate"));
							
							// Stored phones pass through unchanged when M.itis with ' ' holds for
							// them. Otherwise a missing leading zero is added back, so "812345678"
							// shows as "0812345678" and "021234567" stays as it is.
							if(M.itis(xdmlist.get("phoneNumber1"), ' '))
								temp.set("phoneNumber1",xdmlist.get("phoneNumber1"));
							else{
								if(xdmlist.get("phoneNumber1").charAt(0)=='0')
									temp.set("phoneNumber1",xdmlist.get("phoneNumber1"));
								else
									temp.set("phoneNumber1","0"+xdmlist.get("phoneNumber1"));
							}
							if(M.itis(xdmlist.get("phoneNumber2"), ' '))
								temp.set("phoneNumber2",xdmlist.get("phoneNumber2"));
							else{
								if(xdmlist.get("phoneNumber2").charAt(0)=='0')
									temp.set("phoneNumber2",xdmlist.get("phoneNumber2"));
								else
									temp.set("phoneNumber2","0"+xdmlist.get("phoneNumber2"));
							}
							if(M.itis(xdmlist.get("phoneNumber3"), ' '))
								temp.set("phoneNumber3",xdmlist.get("phoneNumber3"));
							else{
								if(xdmlist.get("phoneNumber3").charAt(0)=='0')
									temp.set("phoneNumber3",xdmlist.get("phoneNumber3"));
								else
									temp.set("phoneNumber3","0"+xdmlist.get("phoneNumber3"));
							}
							temp.insert();
							
						}
					}
					yyyy = M.dec(yyyy);
				}
		}
	}
	
	/**
	 * Forwards a request through PublicRte to the CheckForDirectMarketing task under the
	 * yellowcard search package, passing first name, last name, the person's referenceID and
	 * "NOT". Returns true on a non-empty result Vector and also whenever the call's status is
	 * non-zero.
	 */
	@SuppressWarnings("unchecked")
	public boolean haveYellowCard(String fname, String lname, String personID)throws Exception{ 
					
		String IDCard = "";
		Record personI = pol.getPersonRecordByPersonID(user, personID);
		// With no person record, IDCard stays "", so the remote check gets an empty ID alongside
		// the names.
		if(personI != null)
			IDCard = personI.get("referenceID");
		System.out.println("personID  " + IDCard);
		
		String[] yl = {fname,lname,IDCard,"NOT"};
		String searchRteName = "rte.search.underwrite.yellowcard.";
		Object[] obj = new Object[3];
		obj[0] = "searchcunderwrite";
		obj[1] = searchRteName + "CheckForDirectMarketing";
		obj[2] = yl;
		Result rs = PublicRte.getResult("blcunderwrite", "rte.ForwardRequest", obj);
		System.out.println("rs - "+rs.status());
		Vector vy = new Vector();
		if(rs.status() != 0)
			return true;
		else
		{
			vy = (Vector)rs.value();
			if(vy.isEmpty())
				return false;
			else
				return true;
		}
	}
	
	/**
	 * Builds both names against the 30-character name width and returns true exactly when the
	 * blacklist lookup by those two values returns a record.
	 */
	public boolean isBlackList(String fname, String lname)throws Exception {
		
		String firstName = fname+M.clears(' ',30 - fname.length());
		String lastName = lname +M.clears(' ',30 - lname.length());
		Record dmbklist = unw.getDmblacklistRecordByFirstName(user, firstName, lastName);
		if(dmbklist != null)
			return true;
		else
			return false;
	}
	
	/**
	 * Writes one "T" row for nameID, with the given status and list details, taking the policy
	 * from the ordmast list and then the indmast list. If neither has an entry, nothing is
	 * inserted and only a console line is printed.
	 */
	public void getTemp(String nameID , String firstName, String lastName, String strStatus) throws Exception  
	{
			System.out.println("getTemp");
			// The list lookup runs even when no policy is found later, so its result can go
			// unused.
			String[] arr = getFileListName(firstName,lastName);
			System.out.println("arr : "+arr.length);
			XTempList xordmast = pol.selectOrdmastByNameID(nameID);
			if(xordmast.first())	
			{
					temp.set("policyNo", xordmast.get("policyNo"));
					temp.set("firstName", firstName);
					temp.set("lastName", lastName);
					temp.set("effectiveDate", xordmast.get("effectiveDate"));
					dmmast = unw.getDmmasterRecordByPolicyNo(user, xordmast.get("policyNo"));
					if(dmmast != null)
					{
						temp.set("channelCode", dmmast.get("channelCode"));
					}else
						temp.set("channelCode", " ");
					temp.set("status",strStatus);
					temp.set("found", "T");
					temp.set("fileName",arr[0]);
					temp.set("processDate",arr[1]);
					temp.set("phoneNumber1", arr[2]);
					temp.set("phoneNumber2", arr[3]);
					temp.set("phoneNumber3", arr[4]);
					System.out.println("before insert");
					temp.insert();
					System.out.println("inserted");
			}else{
				XTempList xindmast = pol.selectIndmastByNameID(nameID);
				if(xindmast.first())
				{
					temp.set("policyNo", xindmast.get("policyNo"));
					temp.set("firstName", firstName);
					temp.set("lastName", lastName);
					temp.set("effectiveDate", xindmast.get("effectiveDate"));
					dmmast = unw.getDmmasterRecordByPolicyNo(user, xindmast.get("policyNo"));
					if(dmmast != null)
					{
						temp.set("channelCode", dmmast.get("channelCode"));
					}else
						temp.set("channelCode", " ");
					temp.set("status",strStatus);
					temp.set("found", "T");
					temp.set("fileName",arr[0]);
					temp.set("processDate",arr[1]);
					temp.set("phoneNumber1", arr[2]);
					temp.set("phoneNumber2", arr[3]);
					temp.set("phoneNumber3", arr[4]);
					System.out.println("before insert");
					temp.insert();
					System.out.println("inserted");
				}else{
					System.out.println("not have");
				}
			}
	}
	/**
	 * Returns {fileName, workDate, phone1, phone2, phone3} from the yearly list entry for this
	 * name. It tries the current year, then the year M.dec gives, and stops at the first hit; with
	 * no hit the defaults " " and "00000000" come back.
	 */
	public String[] getFileListName(String firstName, String lastName)throws Exception
	{
		System.out.println("getFileListName "+firstName+" "+lastName);
		String[] arr = new String[5];
		arr[0] = " ";
		arr[1] = "00000000";
		arr[2] = " ";
		arr[3] = " ";
		arr[4] = " ";
		
		// The lookup takes the names at the 30-character field width; callers pass both trimmed
		// input and values read from records.
		String fname = firstName + M.clears(' ',30 - firstName.length());
		String lname = lastName +M.clears(' ',30 - lastName.length());

		
		String yyyy = DateInfo.sysDate().substring(0,4);
		// look in this year's list and then last year's
		for(int i=0;i<2;i++)
		{
			DmlistnameYYYYBean bean = unw.getDmlistnameYYYYByFirstNameLastName(user, yyyy, fname, lname);
							
			Record dmlist = (bean!=null) ? DmlistnameYYYYRecord.getRecord(bean):null;
			if(dmlist != null)
			{
				arr[0] = dmlist.get("fileName");
				arr[1] = dmlist.get("workDate");
				// Phones for which M.itis with ' ' holds become "" here. Phone mode in searchData
				// copies such values unchanged instead. Other numbers get a leading "0" if they
				// lack one.
				if(M.itis(dmlist.get("phoneNumber1"),' '))
					arr[2] = "";
				else if(dmlist.get("phoneNumber1").charAt(0)=='0')
					 arr[2] = dmlist.get("phoneNumber1");
				else
					arr[2] = "0" + dmlist.get("phoneNumber1");
				if(M.itis(dmlist.get("phoneNumber2"),' '))
					arr[3] = "";
				else if(dmlist.get("phoneNumber2").charAt(0)=='0')
					 arr[3] = dmlist.get("phoneNumber2");
				else
					arr[3] = "0" + dmlist.get("phoneNumber2");
				if(M.itis(dmlist.get("phoneNumber3"),' '))
					arr[4] = "";
				else if(dmlist.get("phoneNumber3").charAt(0)=='0')
					 arr[4] = dmlist.get("phoneNumber3");
				else
					arr[4] = "0" + dmlist.get("phoneNumber3");
				return arr;
			}
			yyyy = M.dec(yyyy);
		}
		
		return arr;
		
	}

	/**
	 * Deletes every row reachable from first() through next(). Callers use it just before writing
	 * an exact-match row, so that row and anything added after it are all startSearch returns.
	 */
	public void clearTemp()
	{
		for(boolean ok = temp.first(); ok; ok = temp.next())
			temp.delete();
	}
}
