/*
 * Builds a pipe-delimited CSV of policies from monthly direct-marketing application files over a
 * range of months, plus a summary table of people counted by sex and address type. The constructor
 * opens the policy master, direct-marketing, person and address files, then walks each month's
 * application file from yymm up to limyymm. Each application is kept only if its policy is found
 * and passes the status, master, address and address-type checks. For kept rows it gathers emails,
 * phones, name, age and premiums and writes one line. secondPolicy moves the three policy files'
 * positions, so the constructor copies the current policy record before calling it.
 */
import insure.Insure;

import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

class Project3460
{
/**
 * Returns "Y" if the same nameID has another policy, in the ordinary, industrial or whole-life
 * master, with an effectiveDate earlier than the given one; otherwise "N". Each file is switched
 * to key 1 for the name scan and back to key 0 at the end, since the constructor looks these files
 * up by policy number. Each scan stops at the first earlier-dated match, when the nameID changes,
 * or at the first record for this name that is the given policy itself.
 */
String secondPolicy(Mrecord ordMast,Mrecord indMast,Mrecord whlMast,
					String nameID,String policyNo,String effectiveDate)
{
	String result = "N";
	ordMast.start(1);
	indMast.start(1);
	whlMast.start(1);
	for(boolean flag = ordMast.equal(nameID);flag &&
			ordMast.get("nameID").compareTo(nameID) == 0 &&
			ordMast.get("policyNo").compareTo(policyNo) != 0;
					flag = ordMast.next())
	{
		if(ordMast.get("effectiveDate").compareTo(effectiveDate) < 0)
		{
			result = "Y";
			break;
		}
	}
	for(boolean flag = indMast.equal(nameID);flag &&
			indMast.get("nameID").compareTo(nameID) == 0 &&
			indMast.get("policyNo").compareTo(policyNo) != 0;
					flag = indMast.next())
	{
		if(indMast.get("effectiveDate").compareTo(effectiveDate) < 0)
		{
			result = "Y";
			break;
		}
	}
	for(boolean flag = whlMast.equal(nameID);flag &&
			whlMast.get("nameID").compareTo(nameID) == 0 &&
			whlMast.get("policyNo").compareTo(policyNo) != 0;
					flag = whlMast.next())
	{
		if(whlMast.get("effectiveDate").compareTo(effectiveDate) < 0)
		{
			result = "Y";
			break;
		}
	}
	ordMast.start(0);
	indMast.start(0);
	whlMast.start(0);
	return result;
}
/**
 * Classifies an address by its tumbon: "0" when AddressFnc.itisBangkok accepts it, "1" when
 * itisBoundaryForParcel accepts it, and "2" otherwise. It also returns "2" when addressID is not
 * found. The Bangkok test runs first, so a tumbon passing both tests yields "0".
 */
public String getAddressType(Mrecord addressRec,String addressID)
{
	String addressType = "2";
	if(addressRec.equal(addressID))
	{
		if(AddressFnc.itisBangkok(addressRec.get("tumbon")))
		{
			addressType = "0";
		}
		else if(AddressFnc.itisBoundaryForParcel(addressRec.get("tumbon")))
		{
			addressType = "1";
		}
		else addressType = "2";
	}
	return addressType;
}
	Project3460(String yymm,String limyymm)
	{
		FileOutputStream  out = null;
		try
		{
			// Temporary file keyed on a 13-character nameID, used only to remember which people
			// have already been added to the totals.
			TempFile aML = new TempFile(new String[]{"nameID"},new int[]{13}); 
			aML.setNoOfKey(1);
			aML.setKey(0,new String[]{"nameID"});
			
			Mrecord ordmast = Masic.opens("ordmast@mstpolicy");
			Mrecord indmast = Masic.opens("indmast@mstpolicy");
			Mrecord whlmast = Masic.opens("whlmast@mstpolicy");
			Mrecord dmmaster = Masic.opens("dmmaster@cunderwrite");
			Masic.opens("dmrecuring@cunderwrite");
			
			Mrecord name = Masic.opens("name@mstperson");
			CFile.opens("beneficiary@mstperson");
			Mrecord personrec = CFile.opens("person@mstperson");
			Mrecord addressrec = CFile.opens("address@mstperson");
			
			// rows: male, female, grand total; columns: address type 0, 1, 2, row total
			String [][]total = new String[][]
                        {
							{"00000","00000","00000","00000"},
							{"00000","00000","00000","00000"},
							{"00000","00000","00000","00000"}
						};
			
			// Output file name carries the month range, e.g. arguments 4611 and 4701 give
			// allDM4611-4701.csv.
			out = new FileOutputStream("/logfile/underwrite/allDM"+yymm+"-"+limyymm+".csv");
			out.write(M.utos("\u00c5\u00d3\u00b4\u00d1\u00ba\u00b7\u00d5\u00e8|nameID|effDate|\u00c7\u00d1\u00b9\u00e0\u00c3\u00d4\u00e8\u00c1\u00ca\u00ed\u00ad\u00ad\u00d2|\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec|\u00e1\u00ba\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9|\u00ca\u00b6\u00d2\u00b9\u00d0|"+
						"\u00c7\u00d1\u00b9\u00b7\u00d5\u00e8\u00ca\u00b6\u00d2\u00b9\u00d0|\u00aa\u00d7\u00e8\u00cd|\u00b9\u00d2\u00ca\u00a1\u00d8\u00c5|\u00c7/\u00b4/\u00bb \u00e0\u00a1\u00d4\u00b4|\u00cd\u00d2\u00c2\u00d8|\u00b7\u00d5\u00e8\u00cd\u00c2\u00d9\u00e81|\u00b7\u00d5\u00e8\u00cd\u00c2\u00d9\u00e82|\u00cd\u00d3\u00e0\u00c0\u00cd|zipCode|E-mail|"+
						"\u00e2\u00b7\u00c3\u00ba\u00e9\u00d2\u00b9|\u00e2\u00b7\u00c3\u00c1\u00d7\u00cd\u00b6\u00d7\u00cd|\u00e2\u00b7\u00c3 Office|\u00aa\u00e8\u00cd\u00a7\u00b7\u00d2\u00a7\r\n"));
			
			int nn = 0;
			// Do-while loop, so the starting month is always processed, even when it is already
			// past limyymm.
			do
			{
			// Per-month files are named by appending yymm, so each pass reads a different month's
			// applications, phones and emails.
			Mrecord applicationrec = Masic.opens("dmapplication"+yymm+"@cunderwrite");
			applicationrec.start(1);
			Mrecord dmphonerec  = Masic.opens("dmphone"+yymm+"@cunderwrite");
			Mrecord dmemailrec = CFile.openbuild("dmemail"+yymm+"@cunderwrite");
			
			for(boolean flag = applicationrec.first();flag;flag = applicationrec.next())
			{
				boolean pflag = true;
				String  postocont = "O";
				Record orec = new Record();
				if(ordmast.equal(applicationrec.get("policyNo")))
				{
					// A copy is taken because secondPolicy later repositions ordmast and indmast
					// while this record's fields are still needed for the output line.
					orec = ordmast.copy();
				}
				else if(indmast.equal(applicationrec.get("policyNo")))
				{
					orec = indmast.copy();
					postocont  = "I";
				}
				else pflag = false;
				// Only policies whose first status character is 'I' continue; applications whose
				// policy is in neither master are skipped here through pflag.
				if(pflag && orec.get("policyStatus1").charAt(0) == 'I')
				{
					if(dmmaster.equal(applicationrec.get("policyNo")))
					{	
						if(addressrec.equal(orec.get("contactAddressID")))
						{
							// Addresses of type "2" are excluded, so the address-type-2 column of
							// the totals can only be filled through the later call that recomputes
							// the type.
							if(getAddressType(addressrec,orec.get("contactAddressID")).charAt(0) != '2')
							{
								String emailstr = "";
								// Checks whether any email record with suffix 1, 2 or 3 exists for
								// the application, then scans every record whose applicationNo
								// matches and joins the addresses with commas.
								if(dmemailrec.equal(applicationrec.get("applicationNo")+"1") ||
									dmemailrec.equal(applicationrec.get("applicationNo")+"2") ||
										dmemailrec.equal(applicationrec.get("applicationNo")+"3"))
								{
									for (boolean eloop=dmemailrec.
											equalGreat(applicationrec.get("applicationNo")); eloop &&
										dmemailrec.get("applicationNo").compareTo(applicationrec.get("applicationNo"))== 0; 
											eloop = dmemailrec.next())
									{
										if(emailstr.trim().length() > 0)
										{
											emailstr = emailstr+","+dmemailrec.get("email");
										}
										else emailstr = dmemailrec.get("email");
									}

								}
								String   approvedate = dmmaster.get("approveDate");						
								String  []contactaddress = DMUtility.getMasterAddress2Line(orec.get("policyNo"));
								String  []amprovname     = AddressFnc.getAmphurAndProvinceName(addressrec.get("tumbon"));
								String   mobile = "";
								String   office = "";
								String   home   = "";
								// The loop runs only while the phone record's applicationNo
								// matches. When an application has several phones of the same
								// type, the last one read wins. Home and office numbers get the
								// extension appended after a fixed separator string; mobile
								// numbers never do.
								for (boolean loop=dmphonerec.
										equalGreat(applicationrec.get("applicationNo")) && M.cmps(applicationrec.get("applicationNo"),dmphonerec.get("applicationNo"))==0;
										loop && M.cmps(applicationrec.get("applicationNo"),dmphonerec.get("applicationNo"))==0; 
										loop=dmphonerec.next())
								{
									if(dmphonerec.get("type").charAt(0) == 'H')
									{
										home = dmphonerec.get("phoneNo")+" ";
										if(dmphonerec.get("extension").trim().length() > 0)
										{
											home = home + M.stou("\u00b5\u00e8\u00cd") + dmphonerec.get("extension");
										}
									}
									else if(dmphonerec.get("type").charAt(0) == 'O')
									{
										office = dmphonerec.get("phoneNo")+" ";
										if(dmphonerec.get("extension").trim().length() > 0)
										{
											office = office + M.stou("\u00b5\u00e8\u00cd") + dmphonerec.get("extension");
										}
									}
									else if(dmphonerec.get("type").charAt(0) == 'M')
									{
										mobile = dmphonerec.get("phoneNo")+" ";
									}
								}
								if(name.equal(orec.get("nameID")))
								{
									// nn counts written rows and is also printed as the first
									// column of each line.
									nn++;
									System.out.println(nn +" "+orec.get("policyNo"));
									String birthDate = applicationrec.get("birthDate");
									String sex = applicationrec.get("sex");
									// Sex falls back to the application's value when no person
									// record is found; birthDate always comes from the
									// application.
									if(personrec.equal(name.get("personID")))
									{
										birthDate = applicationrec.get("birthDate");
										sex = personrec.get("sex");
									}
									// each person is counted only once in the totals
									if(!aML.equal(name.get("nameID")))
									{
										aML.set("nameID",name.get("nameID"));
										// Sex starting with "M" goes to row 0; anything else,
										// including blank, goes to row 1. Each counted person adds
										// one to their sex row's address-type cell, to the
										// grand-total row's cell for the same type, and to both
										// row totals.
										if(sex.startsWith("M"))
										{
														if(getAddressType(addressrec,orec.get("contactAddressID")).charAt(0) == '0')
														{
															total[0][0] = M.inc(total[0][0]);
															total[2][0] = M.inc(total[2][0]);
															total[2][3] = M.inc(total[2][3]);
															total[0][3] = M.inc(total[0][3]);
														}
														else if(getAddressType(addressrec,orec.get("contactAddressID")).charAt(0) == '1')
														{
															total[0][1] = M.inc(total[0][1]);
															total[2][1] = M.inc(total[2][1]);
															total[2][3] = M.inc(total[2][3]);
															total[0][3] = M.inc(total[0][3]);
														}
														else 
														{
															total[0][2] = M.inc(total[0][2]);
															total[2][2] = M.inc(total[2][2]);
															total[2][3] = M.inc(total[2][3]);
															total[0][3] = M.inc(total[0][3]);
														}
										}
										else
										{
														if(getAddressType(addressrec,orec.get("contactAddressID")).charAt(0) == '0')
														{
															total[1][0] = M.inc(total[1][0]);
															total[2][0] = M.inc(total[2][0]);
															total[2][3] = M.inc(total[2][3]);
															total[1][3] = M.inc(total[1][3]);
														}
														else if(getAddressType(addressrec,orec.get("contactAddressID")).charAt(0) == '1')
														{
															total[1][1] = M.inc(total[1][1]);
															total[2][1] = M.inc(total[2][1]);
															total[2][3] = M.inc(total[2][3]);
															total[1][3] = M.inc(total[1][3]);
														}
														else 
														{
															total[1][2] = M.inc(total[1][2]);
															total[2][2] = M.inc(total[2][2]);
															total[2][3] = M.inc(total[2][3]);
															total[1][3] = M.inc(total[1][3]);
														}
										}
										aML.add();
									}
									// premium is the plain sum of rider and life premium, printed
									// through M.edits; basepremium is the same sum with its length
									// set to 9 for the annualised figure.
									String premium = M.addnum(applicationrec.get("riderPremium"), applicationrec.get("lifePremium"));
									String basepremium = M.setlen(M.addnum(applicationrec.get("lifePremium"), applicationrec.get("riderPremium")), 9);
									
									M.multiply(basepremium, applicationrec.get("mode"), 0);
									
									String fcpremium;
									// Annualised premium: mode '0' or plan DB/DC multiplies by 12;
									// mode '1' with plan DN multiplies by 12 and then 0.95; any
									// other case multiplies by the mode value. For example, a base
									// of 100 with mode 6 gives 600.
									if(applicationrec.get("mode").charAt(0) == '0' ||
									   M.cmps(applicationrec.get("planCode").trim(),"DB") == 0 ||
									   M.cmps(applicationrec.get("planCode").trim(),"DC") == 0	)
									{
										fcpremium = M.multiply(basepremium,"12",0);
									}								
								    else if(applicationrec.get("mode").charAt(0) == '1' &&
								    		M.cmps(applicationrec.get("planCode").trim(),"DN") == 0)
									{									
									        fcpremium = M.multiply(M.multiply(basepremium, "12", 0),"0.95",0);
									}
									else 
									{
										fcpremium = M.multiply(basepremium,applicationrec.get("mode"),0);
									}
									fcpremium = M.setlen(fcpremium, 9);
									// Age is taken at the approval date, not at the run date.
									String age = Insure.getAge(birthDate, approvedate);
									// Row columns are pipe-separated and end in CRLF. The last
									// column is secondPolicy's Y/N flag for this person's other,
									// earlier policies.
									out.write(M.utos(nn+"|"+orec.get("nameID")+"|"+approvedate+"|"+DateInfo.formatDate(1,approvedate)+"|"+applicationrec.get("policyNo")+ "|"+applicationrec.get("planCode")+"|"+
											orec.get("policyStatus1")+"|"+DateInfo.formatDate(1,orec.get("policyStatusDate1"))+"|"+
											name.get("firstName")+"|"+name.get("lastName")+"|"+DateInfo.formatDate(1,birthDate)+"|"+
											age+"|"+contactaddress[0]+"|"+contactaddress[1]+"|"+
											(amprovname[1])+"|"+addressrec.get("zipCode")+"|"+emailstr+"|"+
											home+"|"+mobile+"|"+office+"|"+
											dmmaster.get("channelCode")+"|"+M.edits(premium)+"|"+fcpremium+"|"+secondPolicy(ordmast,indmast,whlmast,orec.get("nameID"),orec.get("policyNo"),orec.get("effectiveDate"))+"\r\n"));
								}
							}
						}
					}
				}		
			}
		
			// advance to the next month, rolling over the year after month 12
			yymm = M.inc(yymm);
			// After the increment, a month part of "13" rolls the year forward. For example, 4612
			// becomes 4613, and then becomes 4701.
			if(M.cmps(yymm.substring(2), "13") == 0)
			{
				yymm = M.inc(yymm.substring(0, 2))+"01";
			}
			// The loop exits once the next month is past limyymm. For example, a run from 4611 to
			// 4701 processes 4611, 4612 and 4701.
			if(M.cmps(yymm, limyymm) > 0) break;
			System.out.println("yymm:"+yymm);
			}while(true);
			
			// Two empty separator rows come before the summary table of the totals array.
			out.write(M.utos("|||||||||||||||\r\n"));
			out.write(M.utos("|||||||||||||||\r\n"));
			out.write(M.utos("\u00ca\u00c3\u00d8\u00bb\u00e1\u00c2\u00a1\u00b5\u00d2\u00c1\u00be\u00d7\u00e9\u00b9\u00b7\u00d5\u00e8|\u00a1\u00b7\u00c1.|\u00bb\u00c3\u00d4\u00c1\u00b3\u00b1\u00c5|\u00b5\u00e8\u00d2\u00a7\u00a8\u00d1\u00a7\u00cb\u00c7\u00d1\u00b4| G. Total\r\n"));
			out.write(M.utos("\u00aa\u00d2\u00c2|"+M.edits(total[0][0])+"|"+M.edits(total[0][1])+"|"+M.edits(total[0][2])+"|"+M.edits(total[0][3])+"\r\n"));
			out.write(M.utos("\u00cb\u00ad\u00d4\u00a7|"+M.edits(total[1][0])+"|"+M.edits(total[1][1])+"|"+M.edits(total[1][2])+"|"+M.edits(total[1][3])+"\r\n"));
			out.write(M.utos("G Total|"+M.edits(total[2][0])+"|"+M.edits(total[2][1])+"|"+M.edits(total[2][2])+"|"+M.edits(total[2][3])+"\r\n"));
			out.close();
			
			
		}
		catch(Exception e)
		{
			// Any failure ends the whole run; only the message is printed, and the output stream
			// is closed so rows written so far stay in the file.
			System.out.println(e.getMessage());
			try
			{
				out.close();
			}
			catch(Exception ee)
			{
				System.out.println("Error close FileOutputStream "+ee.getMessage());
			}
		}
	}
public static void main(String sgv[])
{
	// Expects two arguments: the first month to process and the last month, both as yymm.
	new Project3460(sgv[0],sgv[1]);
}
}
