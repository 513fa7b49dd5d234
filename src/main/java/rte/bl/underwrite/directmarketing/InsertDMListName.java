/*
 * Loads direct-marketing name lists from delimited text files into record files, exports the
 * dmlistname file back to text, and offers blacklist and yellow-card checks for a name. The
 * constructor opens the dmlist, person and blacklist files that the other methods share, then runs
 * insertTempName or backupListName depending on the first character of its argument. Each loader
 * treats '|' and '!' as the same separator. The CSV loaders discard a header line, and every
 * method stops at its first exception, leaving rows already written in place. Names are matched in
 * dmlist by joining the first name and the last name, each formatted by TextUtility.fillString to
 * width 30.
 */
package rte.bl.underwrite.directmarketing;

import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.support.TextUtility;

class InsertDMListName {
	/**
	 * dmlist, person and blacklist are opened only in the constructor, so the constructor must run
	 * before any method that reads them.
	 */
	Mrecord emp,dmlist,person,blacklist;

	InsertDMListName(String fName){
		try{
			dmlist = CFile.opens("dmlistname@cunderwrite");
			person = CFile.opens("person@mstperson");
			blacklist = CFile.opens("dmblacklist@cunderwrite");
			// Only '1' and '2' start any work; any other first character leaves the files open and
			// returns. An empty argument throws StringIndexOutOfBoundsException, which the catch
			// below prints.
			if(fName.charAt(0) == '1'){
				insertTempName();
			}
			else if(fName.charAt(0) == '2'){
				backupListName();
			}
		}
		catch(Exception e){
		   System.out.println("Error:"+e.getMessage());
		}
	}
	
	public void insertBlackList(){
		try{
			// No header is skipped, so every line is one entry. Names come from fields 3 and 4, so
			// a line with fewer than five fields throws and ends the load, keeping the rows
			// already inserted.
			RandomAccessFile file = new RandomAccessFile("/c/rte/bl/underwrite/directmarketing/blacklist.txt","r");
			String read = file.readLine();
			while(read != null){
				// Turning '|' into '!' before splitting lets either character act as the
				// separator; split also drops trailing empty fields.
				read = read.replace('|','!');
				String[] str = read.split("!");
				String fName = str[3].trim();
				String lName = str[4].trim();
				System.out.println("--:"+fName+" "+lName);
				
				blacklist.set("type","B");
				blacklist.set("firstName",fName);
				blacklist.set("lastName",lName);
				blacklist.insert();

				read = file.readLine();
			}
		}
		catch(Exception e) { System.out.println("ERROR:"+e.getMessage()); }
	}
	
	public void insertTempName(){
	
		try{
			// Rows go into dmnameok, not dmlist. The first readLine takes the header, which the
			// second readLine discards.
			Mrecord list = CFile.opens("dmnameok@dmapp");
			String sfile = "/c/rte/bl/underwrite/directmarketing/AON/TL_SKY_15.csv";
			RandomAccessFile file = new RandomAccessFile(sfile,"r");
			String scount = "0";
			String read = file.readLine();
				
			read = file.readLine();
			String policyType = "O";
			int insert = 0,update = 0 ;
			// count is advanced before the first insert, so the starting literal itself is never
			// stored as an index.
			String count = "ช5803"; 
			TempFile tData = new TempFile(dmlist.copy());
			tData.setNoOfKey(1);
			tData.setKey(0,new String[] {"firstName","lastName"});
			while(read != null){
				// When the four digits reach 9999 under one of the listed leading characters, the
				// index restarts at 0001 under the character given in that branch; every other
				// value goes through M.inc.
				if(count.compareTo("ช9999") == 0)
					count = "ซ0001";
				else if(count.compareTo("ซ9999") == 0){
					count = "ฏ0001";
				}
				else if(count.compareTo("ฌ9999") == 0){
					count = "ญ0001";
				}
				else if(count.compareTo("ญ9999") == 0){
					count = "ฏ0001";
				}
				else if(count.compareTo("ฏ9999") == 0){
					count = "ฐ0001";
				}
				else if(count.compareTo("ฐ9999") == 0){
					count = "ฑ0001";
				}
				else if(count.compareTo("ฑ9999") == 0){
					count = "ฒ0001";
				}
				else if(count.compareTo("ฒ9999") == 0){
					count = "ณ0001";
				}
				else if(count.compareTo("ณ9999") == 0){
					count = "ด0001";
				}
				else{
					count = M.inc(count);
				}
				read = read.replace('|','!');
				String[] str = read.split("!");
				// Fields 2 and 3 hold the names and fields 5 to 7 the phones. There is no length
				// check, so a row that splits into fewer than eight fields throws and ends the
				// load, including a row whose trailing phone fields are empty, since split drops
				// them.
				String firstName =  TextUtility.fillString(str[2],30,false);
				String lastName =  TextUtility.fillString(str[3],30,false);
			
				list.set("index",count);
				list.set("firstName",firstName);
				list.set("lastName",lastName);
					
				list.set("phoneNumber1",str[5]);
				list.set("phoneNumber2",str[6]);
				list.set("phoneNumber3",str[7]);
			
				list.insert();
				System.out.println("--"+count+":"+list.get("firstName")+" "+list.get("lastName")+" "+list.get("phoneNumber1")+" "+list.get("phoneNumber2")+" "+list.get("phoneNumber3"));
				read = file.readLine();
			}
		}
		catch(Exception e) { System.out.println("Exception:"+e.getMessage()); }
	}
	
	public void insertListName(String fName){
		try {
			// The first 12 characters of fName become the fileName tag, so a shorter name throws
			// on the first row. The _OK.txt file gets one line for each name already held under
			// another tag.
			FileOutputStream fout = new FileOutputStream("/c/rte/bl/underwrite/directmarketing/"+fName+"_OK.txt");
			String output = "";
			
			String sfile = "/c/rte/bl/underwrite/directmarketing/"+fName+".csv";
			RandomAccessFile file = new RandomAccessFile(sfile,"r");
			String scount = "0";
			String read = file.readLine();
				
			read = file.readLine();
			String policyType = "O";
			int insert = 0,update = 0 ;
			while(read != null){
				read = read.replace('|','!');
				String[] str = read.split("!");
				String firstName =  TextUtility.fillString(str[2],30,false);
				String lastName =  TextUtility.fillString(str[3],30,false);
				
				String tel1 = "";
				String tel2 = "";
				String tel3 = "";
				// Because split drops trailing empty fields, the row 1|2|A|B|C|0811| yields six
				// elements: tel1 becomes 0811, and tel2 and tel3 stay empty.
				if(str.length >= 6){
					tel1 = str[5].trim();
					if(str.length >= 7){
						tel2 = str[6].trim();
					}
					if(str.length >= 8){
						tel3 = str[7].trim();
					}
					// A phone longer than 20 characters is stored as empty.
					if(tel1.length() > 20){
						tel1 = "";
					}
					if(tel2.length() > 20){
						tel2 = "";
					}
					if(tel3.length() > 20){
						tel3 = "";
					}
				}
				// A hit under a different tag is only reported: the written line keeps the stored
				// preName, names and workDate, carries the new phones and tag, and leaves dmlist
				// unchanged. A miss, or a hit that already has this tag, goes to the else branch,
				// which inserts.
				if(dmlist.equal(firstName+lastName) && dmlist.get("fileName").compareTo(fName.substring(0,12)) != 0){
					update++;
					output = dmlist.get("preName")+"|"+dmlist.get("firstName")+"|"+dmlist.get("lastName")+"|"+tel1+"|"+tel2+"|"+tel3+"|"+fName.substring(0,12)+"|"+dmlist.get("workDate")+"\r\n";
					fout.write(M.utos(output));
				}else{
					dmlist.set("preName","");
					dmlist.set("firstName",firstName);
					dmlist.set("lastName",lastName);
					dmlist.set("phoneNumber1",tel1);
					dmlist.set("phoneNumber2",tel2);
					dmlist.set("phoneNumber3",tel3);
					dmlist.set("fileName",fName.substring(0,12));
					dmlist.set("workDate",DateInfo.sysDate());
					dmlist.set("reserve","");
					dmlist.insert();
					insert++;
					System.out.println("--:"+tel1+":"+firstName+lastName);
				}		
				read = file.readLine();
			}
			System.out.println("-----:"+insert+"---:"+update);
		}
		catch(Exception e) { System.out.println("ERROR:"+e.getMessage()); }
	}
	
	public void newDMListName(){
		
		
		try{
			// Only names already in dmlist are changed; rows that are not found are read and
			// ignored, and nothing is inserted.
			String sfile = "/c/rte/bl/underwrite/directmarketing/AON/TL_SKY_01.csv";
			RandomAccessFile file = new RandomAccessFile(sfile,"r");
			String scount = "0";
			String read = file.readLine();
				
			read = file.readLine();
			String policyType = "O";
			int insert = 0,update = 0 ;
			int count = 0;
			TempFile tData = new TempFile(dmlist.copy());
			tData.setNoOfKey(1);
			tData.setKey(0,new String[] {"firstName","lastName"});
			while(read != null){
				count++;
				read = read.replace('|','!');
				String[] str = read.split("!");
				String firstName =  TextUtility.fillString(str[2],30,false);
				String lastName =  TextUtility.fillString(str[3],30,false);
				System.out.println(firstName+" "+lastName);
				// A record that already carries the fixed tag is skipped, so running the same file
				// again changes nothing.
				if(dmlist.equal(firstName+lastName) && dmlist.get("fileName").compareTo("AON") != 0){
					// Stored phones are replaced only when all three are blank, so a record with
					// any number keeps all three. The new values are fields 5 to 7, read with no
					// length check.
					if(dmlist.get("phoneNumber1").trim().length() == 0 &&
					   dmlist.get("phoneNumber2").trim().length() == 0 &&
					   dmlist.get("phoneNumber3").trim().length() == 0){
						dmlist.set("phoneNumber1",str[5]);
						dmlist.set("phoneNumber2",str[6]);
						dmlist.set("phoneNumber3",str[7]);
					}
					dmlist.set("fileName","AON");
					dmlist.update();
					System.out.println("update---:"+dmlist.get("phoneNumber1")+" "+dmlist.get("firstName")+" "+dmlist.get("lastName"));
				}
				read = file.readLine();
			}
			
			System.out.println("-----:Finish InsertDMListName");
		}
		catch(Exception e) { System.out.println("ERROR:"+e.getMessage()); }
	}
	public void backupListName(){
		// Unlike the other methods, the catch here prints nothing, so a failure stops the export
		// silently, part way through.
		try{
			Mrecord list = CFile.opens("dmnameok@dmapp");
			// list is searched by last name below, and the inner scan stops once lastName changes,
			// so key 2 must order the entries by last name.
			list.start(2);
			FileOutputStream fout1 = new FileOutputStream("/c/rte/bl/underwrite/directmarketing/listname.txt");
			FileOutputStream fout2 = new FileOutputStream("/c/rte/bl/underwrite/directmarketing/errlistname.txt");
			
			String output = "";
			// Walks every dmlist record. A record with a blank first or last name goes to
			// errlistname.txt; each other record goes to listname.txt as one line.
			boolean st = dmlist.first();
			while(st){
				output = dmlist.get("preName")+"|"+dmlist.get("firstName")+"|"+dmlist.get("lastName")+"|"+dmlist.get("phoneNumber1")+"|"+dmlist.get("phoneNumber2")+"|"+dmlist.get("phoneNumber3")+"|"+dmlist.get("fileName")+"|"+dmlist.get("workDate")+"\n";
				if(dmlist.get("firstName").trim().length() == 0){
					fout2.write(M.utos(output));
				}else if(dmlist.get("lastName").trim().length() == 0){
					fout2.write(M.utos(output));
				}else{
				if(list.equal(dmlist.get("lastName"))){
					boolean st2 = true; 
					
					// If a dmnameok entry matches both the last name and the first name, the line
					// is rebuilt with the fixed tag in place of the stored fileName. Otherwise the
					// line built above is written as it is, and dmlist itself is never updated.
					while(st2 && list.get("lastName").compareTo(dmlist.get("lastName")) == 0){
						
						if(list.get("firstName").compareTo(dmlist.get("firstName")) == 0){
							output = dmlist.get("preName")+"|"+dmlist.get("firstName")+"|"+dmlist.get("lastName")+"|"+dmlist.get("phoneNumber1")+"|"+dmlist.get("phoneNumber2")+"|"+dmlist.get("phoneNumber3")+"|"+"AON"+"|"+dmlist.get("workDate")+"\n";
							break; 
						}
						
						st2 = list.next();
					}
				}
				fout1.write(M.utos(output));
				}
				st = dmlist.next();
			}
			
	
		}
		catch(Exception e){
			
		}
	}
	
	public boolean haveYellowCard(String fname,String lname,String nameID){
		String []yl = new String[4];
		String IDCard = "";
		// If nameID is not found, the ID card field is sent empty.
		if(person.equal(nameID)){
			IDCard = person.get("referenceID");
		}
		yl[0] = fname; //First Name	
		yl[1] = lname; //Last Name
		yl[2] = IDCard; //ID Card
		yl[3] = "NOT";
		
		String searchRteName = "rte.search.underwrite.yellowcard.";
		Object[] obj =new Object[]{"searchcunderwrite",searchRteName+"CheckForDirectMarketing",yl};
		// The check runs remotely: the request names the searchcunderwrite service and the
		// CheckForDirectMarketing class in the yellow-card search package, and passes the
		// four-element array.
		Result rs = PublicRte.getResult("blcunderwrite","rte.ForwardRequest",obj);  
		System.out.println("rs - "+rs.status());
		Vector vy = new Vector();
		// Any non-zero status returns true, the same answer as a found card.
		if(rs.status() != 0){
			return true;
		}
		vy = (Vector)rs.value();
		// On success the value is cast to a Vector; an empty one means no card and returns false.
		if(vy.isEmpty()){//Not found YellowCard
			return false;
		}
		return true;
	}
	
	public boolean isBlackList(String fname,String lname){
		
		// Each name is followed by M.clears((char) 32, 30 - length), and the joined pair is the
		// blacklist key, so the result is true only on an exact hit.
		String firstName = fname+M.clears((char) 32,30 - fname.length());
		String lastName = lname+M.clears((char) 32,30 - lname.length());
		if(blacklist.equal(firstName+lastName)) return true;
		return false;
	}
	/**
	 * arg[0] chooses the action as in the constructor; with no argument, arg[0] throws before any
	 * file is opened.
	 */
	public static void main(String arg[]){
		new InsertDMListName(arg[0]);
	}
}
