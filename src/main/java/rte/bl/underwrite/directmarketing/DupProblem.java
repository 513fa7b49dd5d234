/*
 * Reads a pipe-delimited input file of names and phone numbers and writes matching lapsed or
 * surrendered policies to a file named after the input with "_OK.csv" appended. The constructor
 * does the whole run: it opens every record file, copies the header line, and for each later row
 * walks the name records that share the row's last name. A name whose first name matches, and
 * which has no yellow card and is not on the blacklist, is passed to lapseOrSurrenderPolicy, whose
 * rows are written with the input's three phone columns appended. The record cursors are fields
 * shared by all methods, so person is repositioned by both haveYellowCard and
 * lapseOrSurrenderPolicy for each name.
 */
package rte.bl.underwrite.directmarketing;

import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;

class DupProblem
{
	Mrecord ind;
	Mrecord whl; 
	Mrecord ord;
	Mrecord person;
	Mrecord blacklist;
	Mrecord tlPhone;
	Mrecord address;
	

	DupProblem(String fName)
	{
		try
		{
			address = CFile.opens("address@mstperson");
			tlPhone = CFile.opens("telephone@mstperson");
			blacklist = CFile.opens("dmblacklist@cunderwrite");
			Mrecord fdn = Masic.opens("name@mstperson");
			System.out.println("person");
			person = Masic.opens("person@mstperson");			

			System.out.println("mstname");
			Mrecord name = Masic.opens("name@mstperson");			
			name.start(1); 
			
			System.out.println("mstordmast");
			ord = Masic.opens("ordmast@mstpolicy");
			ord.start(1);
	
			System.out.println("mstindmast");
			ind = Masic.opens("indmast@mstpolicy");
			ind.start(1);

			System.out.println("mstwhlmast");
			whl = Masic.opens("whlmast@mstpolicy");			
			whl.start(1);
			
			System.out.println("visit getOrdmaster");
			String fileName = "/c/rte/bl/underwrite/directmarketing/" + fName;
			FileOutputStream fout = new FileOutputStream(fileName + "_OK.csv");

			int count=0;
			RandomAccessFile file = new RandomAccessFile(fileName,"r");

			int[] len = {-1,20,30,30,200,20,20,20,20,20,9,1,-1,-1};

			for(String data = file.readLine();data!=null;data = file.readLine())
			{
				count++;

				System.out.println(count + " " + data);

				String buffer = data;

				// The first line is taken as the header and copied to the output as it is.
				if(count==1)
				{
					fout.write(M.utos(buffer + "\r\n"));
				}
				else
				{
					// split takes a regular expression in which '|' means alternation, so the
					// separator is first swapped for '!'; "a|b|c" becomes "a!b!c" and splits into
					// three fields. A row that yields fewer than eight fields throws at the
					// indexing below, and the catch at the end of the constructor then stops the
					// whole run.
					data = data.replace('|','!');

					System.out.println("--->1:" + data);

					String[] dat = data.split("!");

					System.out.println("--->2:" + dat[3] + "----" + dat.length);

					String fname = M.stou(dat[2]);
					String lname = M.stou(dat[3]);

					System.out.println("lname:" + lname);
					System.out.println("fname:" + fname);
					System.out.println("phone1:" + dat[5]);
					System.out.println("phone2:" + dat[6]);
					System.out.println("phone3:" + dat[7]);

					String[] lphone = {dat[5], dat[6], dat[7]};

					// Rows whose trimmed last name has zero or one character produce no output.
					if(lname.trim().length() > 1)
					{
						// The loop below relies on this key keeping name records with equal last
						// names next to each other, starting from the one equal found.
						fdn.start(3); 
						
						boolean ok = fdn.equal(lname.trim());
						boolean add = true;
										
						while(ok && lname.trim().compareTo(fdn.get("lastName"))==0)
						{
							// The conditions short-circuit, so the remote yellow-card request is
							// sent only for a matching first name, and the blacklist is read only
							// when there is no yellow card; both receive the untrimmed names.
							if(fname.trim().compareTo(fdn.get("firstName"))==0 && !haveYellowCard(fname,lname,fdn.get("personID")) 
									&& !isBlackList(fname,lname))
							{
								Vector vDet = lapseOrSurrenderPolicy(fdn);
								for(int cc=0; cc<vDet.size(); cc++)
								{
									buffer = (String)(vDet.elementAt(cc));
									// Each policy row gets the input's three phone fields appended
									// and ends with CRLF.
									buffer = buffer + "|" + lphone[0] + "|" + lphone[1] + "|" + lphone[2] + "\r\n";
									System.out.println("buffer =" + buffer);
									fout.write(M.utos(buffer));
								}

							}
							
							ok = fdn.next();
						}

					}
				}
			}
		}
		catch (Exception e) 
		{
			// Any exception ends the whole run with only its message printed; rows already written
			// stay in the output.
			System.out.println(e.getMessage());
		}

	} 
	
  /**
   * Builds one fourteen-field row per policy for the name record, scanning ord, then ind, then whl
   * from the first record with its nameID for as long as the nameID stays the same. ord accepts
   * statuses beginning with L, S or K, while ind and whl accept only L or S. The first policy in
   * any of the three with another status returns an empty Vector, which also drops rows gathered
   * from the earlier files.
   */
  public java.util.Vector lapseOrSurrenderPolicy(Record fdn) throws Exception
  {
  	String nameID = fdn.get("nameID");
  	String fName = fdn.get("firstName");
  	String lName = fdn.get("lastName");
  	String idCard = "";
  	// idCard stays empty when the personID is not found.
  	if(person.equal(fdn.get("personID")))	idCard = person.get("referenceID");
  	
  	Vector vReturn = new Vector();
  	boolean st ;
  	boolean ok;
  	boolean rBoolean = true;

 	  ok = ord.equal(nameID);

 	  while((ok) && (M.cmps(ord.get("nameID"),nameID)==0))
 	  {
 	  	System.out.println("policyStatus --> " + ord.get("policyStatus1"));
 	  	
 	  	if(ord.get("policyStatus1").charAt(0) == 'L' || ord.get("policyStatus1").charAt(0) == 'S' || ord.get("policyStatus1").charAt(0) == 'K')
 	  	{
	  		rBoolean = true;
	 	  	String[] phone = {"","",""};
	 	  	String[] tap = {"","",""};
	 	  	
			// tap keeps three empty strings unless the contact address exists; only its third
			// element goes into the row.
			if(address.equal(ord.get("contactAddressID")))
				tap = AddressFnc.getAmphurAndProvinceName(address.get("tumbon"));
			 	  			 	  	
			// equalGreat places the cursor at the first phone record whose addressID is not below
			// the contact address, and the loop reads every record with that same addressID.
			// Numbers of type H, M and T are each appended after a space, so two H records "111"
			// and "222" give " 111 222"; other types are ignored.
			st = tlPhone.equalGreat(ord.get("contactAddressID"));
			
			while((st) && (M.cmps(tlPhone.get("addressID"),ord.get("contactAddressID"))==0))
			{
				if(tlPhone.get("phoneType").charAt(0) == 'H') phone[0] = phone[0] + " " + tlPhone.get("phoneNo");
				else if(tlPhone.get("phoneType").charAt(0) == 'M') phone[1] = phone[1] + " " + tlPhone.get("phoneNo");
				else if(tlPhone.get("phoneType").charAt(0) == 'T') phone[2] = phone[2] + " " + tlPhone.get("phoneNo");
				
				st = tlPhone.next();	
			}
			
			// Row layout: status date, status, policy number, effective date, plan, sum, first
			// name, last name, ID card, birth date, tap[2], then the H, M and T phones.
			String str = (DateInfo.formatDate(1,ord.get("policyStatusDate1"))) 
					+ "|" + ord.get("policyStatus1") 
					+ "|" + ord.get("policyNo")
					+ "|" + (DateInfo.formatDate(1,ord.get("effectiveDate")))
					+ "|" + (ord.get("planCode")) 
					+ "|" + (M.edits(ord.get("sum"))) 
					+ "|" + fName 
					+ "|" + lName 
					+ "|" + idCard 
					+ "|" + (DateInfo.formatDate(1,person.get("birthDate"))) 
					+ "|" + tap[2]
					+ "|" + phone[0] 
					+ "|" + phone[1] 
					+ "|" + phone[2];

			vReturn.addElement(str);
  	  }
 	  	else
 	  		return new Vector();
	  								
			ok = ord.next();
	  }

	 	  // Individual case
    ok = ind.equal(nameID);
    // Same scan as above, but K is not an accepted status here.
    while((ok) && (M.cmps(ind.get("nameID"),nameID)==0))
	  {
		  if(ind.get("policyStatus1").charAt(0) == 'L' || ind.get("policyStatus1").charAt(0) == 'S')
		  {
		  	
	  		rBoolean = true;
	 	  	String[] phone = {"","",""};
	 	  	String[] tap = {"","",""};
	 	  	
			if(address.equal(ind.get("contactAddressID")))
				tap = AddressFnc.getAmphurAndProvinceName(address.get("tumbon"));
			 	  			 	  	
			st = tlPhone.equalGreat(ind.get("contactAddressID"));
			
			while((st) && (M.cmps(tlPhone.get("addressID"),ind.get("contactAddressID"))==0))
			{
				if(tlPhone.get("phoneType").charAt(0) == 'H') phone[0] = phone[0] + " " + tlPhone.get("phoneNo");
				else if(tlPhone.get("phoneType").charAt(0) == 'M') phone[1] = phone[1] + " " + tlPhone.get("phoneNo");
				else if(tlPhone.get("phoneType").charAt(0) == 'T') phone[2] = phone[2] + " " + tlPhone.get("phoneNo");
				
				st = tlPhone.next();	
			}
			
			String str = (DateInfo.formatDate(1,ind.get("policyStatusDate1"))) 
					+ "|" + ind.get("policyStatus1") 
					+ "|" + ind.get("policyNo")
					+ "|" + (DateInfo.formatDate(1,ind.get("effectiveDate")))
					+ "|" + (ind.get("planCode")) 
					+ "|" + (M.edits(ind.get("sum"))) 
					+ "|" + fName 
					+ "|" + lName 
					+ "|" + idCard 
					+ "|" + (DateInfo.formatDate(1,person.get("birthDate"))) 
					+ "|" + tap[2]
					+ "|" + phone[0] 
					+ "|" + phone[1] 
					+ "|" + phone[2];

			vReturn.addElement(str);
  	  }
		  else
				return new Vector();
		  								
			ok = ind.next();
  	}
  	
  	//Wholesale Case
    ok = whl.equal(nameID);
    // Same scan again for whl, accepting only L or S.
    while((ok) && (M.cmps(whl.get("nameID"),nameID)==0))
	  {
		  if(whl.get("policyStatus1").charAt(0) == 'L' || whl.get("policyStatus1").charAt(0) == 'S')
		  {
		  	
	  		rBoolean = true;
	 	  	String[] phone = {"","",""};
	 	  	String[] tap = {"","",""};
	 	  	
			if(address.equal(whl.get("contactAddressID")))
				tap = AddressFnc.getAmphurAndProvinceName(address.get("tumbon"));
			 	  			 	  	
			st = tlPhone.equalGreat(whl.get("contactAddressID"));
			
			while((st) && (M.cmps(tlPhone.get("addressID"),whl.get("contactAddressID"))==0))
			{
				if(tlPhone.get("phoneType").charAt(0) == 'H') phone[0] = phone[0] + " " + tlPhone.get("phoneNo");
				else if(tlPhone.get("phoneType").charAt(0) == 'M') phone[1] = phone[1] + " " + tlPhone.get("phoneNo");
				else if(tlPhone.get("phoneType").charAt(0) == 'T') phone[2] = phone[2] + " " + tlPhone.get("phoneNo");
				
				st = tlPhone.next();	
			}
			
			String str = (DateInfo.formatDate(1,whl.get("policyStatusDate1"))) 
					+ "|" + whl.get("policyStatus1") 
					+ "|" + whl.get("policyNo")
					+ "|" + (DateInfo.formatDate(1,whl.get("effectiveDate")))
					+ "|" + (whl.get("planCode")) 
					+ "|" + (M.edits(whl.get("sum"))) 
					+ "|" + fName 
					+ "|" + lName 				
					+ "|" + idCard 
					+ "|" + (DateInfo.formatDate(1,person.get("birthDate"))) 
					+ "|" + tap[2]
					+ "|" + phone[0] 
					+ "|" + phone[1] 
					+ "|" + phone[2];

			vReturn.addElement(str);
  	  }
		  else
				return new Vector();
		  								
			ok = whl.next();
  	}
    
	  return vReturn;
  }

  /**
   * Sends the two names, the person's referenceID (empty when personID is not found) and the
   * literal "NOT" through a forwarded request. A status of 0 answers true only when the returned
   * Vector has elements; any other status answers true.
   */
  public boolean haveYellowCard(String fname,String lname,String personID)
  {
 	  String IDCard = ""; 
	  if(person.equal(personID)) IDCard = person.get("referenceID");
  			
  	String[] yl = {fname,lname,IDCard,"NOT"};
 			
  	String searchRteName = "rte.search.underwrite.yellowcard.";
 			
  	Object obj[] = {"searchcunderwrite", searchRteName + "CheckForDirectMarketing",yl};
  	Result rs = PublicRte.getResult("blcunderwrite","rte.ForwardRequest",obj);

  	System.out.println("rs - " + rs.status());
  	Vector vy = new Vector();
 			
  	// any non-zero status is treated as having a yellow card
  	if(rs.status()==0) 
 			{
  		vy = (Vector)(rs.value());
    		
  		if(vy.isEmpty() == false) 
  		{ 
  			return true; 
  		} 
  		else 
  			return false;
  	}
  	
  	return true;
  }
 		
  /**
   * The key joins the two names, each followed by M.clears(' ', 30 - length); for "Ann" that count
   * is 27. A name of 30 or more characters gives a count of zero or less.
   */
  public boolean isBlackList(String fname,String lname)
  {
  	String firstName = fname + (M.clears(' ',30-fname.length()));
  	String lastName = lname + (M.clears(' ',30-lname.length()));;
 			
 		if(blacklist.equal(firstName+lastName)) { return true; } 
 		
 		return false; 
 	}
  
	/**
	 * args[0] is a file name inside the fixed directory the constructor prefixes.
	 */
	public static void main(String[] args)
	{
		new DupProblem(args[0]);
	}
}
