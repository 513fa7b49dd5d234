/*
 * Loads a colon-separated file of sales staff into a keyed temp file, gives each person an agent
 * code and a parent agent, then writes them into the direct-marketing underwriting tables. The
 * constructor runs everything in order: createTempFile fills tFile, three passes over snapshots of
 * tFile settle agentCode and parentCode, and a final pass inserts operation, sale-name, phone,
 * email, emergency, work, structure and address rows. Agent codes are built in an eight-character
 * A-form by getSubCode and putAZ, and changeAC turns them into the stored numeric form.
 * reformAddress turns the current row's address fields into codes using the address lookup tables
 * opened as fields.
 */
package rte.bl.underwrite.directmarketing;

import java.io.RandomAccessFile;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mframe;
import manit.Mrecord;
import manit.Msg;
import manit.Record;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.prename.Prename;
import utility.screen.SCR;
import utility.support.DateInfo;
import utility.text.RelationshipCode;

public class InsertFileSaleName 
{
	  /**
	   * Holds the input rows. Keys 0, 1 and 2 are parentCode, agentCode and idNo, set in
	   * createTempFile; reformAddress and the final loop read whichever row it is positioned on.
	   */
	  TempFile tFile;
	  Mrecord op = Masic.opens("dmoperation@cunderwrite");
	  /**
	   * Previous sale-name table; the constructor searches it by idNo to reuse a person's existing
	   * agent code.
	   */
	  Mrecord so = Masic.opens("dmsalename_old@cunderwrite");
	  Mrecord sn = Masic.opens("dmsalename@cunderwrite");
	  Mrecord addr = Masic.opens("dmtsraddress@cunderwrite");
	  Mrecord email = Masic.opens("dmsalesemail@cunderwrite");
	  Mrecord phone = Masic.opens("dmtsrphone@cunderwrite");
	  Mrecord emer = Masic.opens("dmtsremergency@cunderwrite");
	  Mrecord work = Masic.opens("dmtsrhistorywork@cunderwrite");
	  Mrecord stc = Masic.opens("dmtsrstruct@cunderwrite");
	  Mrecord sus = Masic.opens("dmsalesuspended@cunderwrite");
	  
      /**
       * Address lookup tables. reformAddress matches names against the m-prefixed ones, and
       * getCode adds unknown village, soi and road names to the matching p-prefixed ones.
       */
      Mrecord mprovince = Masic.opens("province@address");
      Mrecord mamphur = Masic.opens("amphur@address");
      Mrecord mtambon = Masic.opens("tambon@address");
      Mrecord mzip = Masic.opens("zip@address");
      Mrecord mtambonzip = Masic.opens("tambonzip@address");
      Mrecord msoi = Masic.opens("soi@address");
      Mrecord psoi = Masic.opens("psoi@address");
      Mrecord mtanon = Masic.opens("tanon@address");
      Mrecord ptanon = Masic.opens("ptanon@address");
      Mrecord mvill = Masic.opens("village@address");
      Mrecord pvill = Masic.opens("pvillage@address");


	   public static void main(String args[])
	   {
		   try 
		   {
		        new InsertFileSaleName();
		   }
		   catch (Exception e)
		   {
		        System.out.println("Error :"+e.getMessage());
			   e.printStackTrace();
		   }
	   }
	    
	   /**
	    * Does all the work on construction, so creating the object runs the whole import. Index 1
	    * is selected on the lookups that reformAddress searches by name or parent id, before any
	    * lookup is made.
	    */
	   InsertFileSaleName() throws Exception
	   {
		mprovince.start(1);
		mamphur.start(1);
		mtambon.start(1);
		mtambonzip.start(1);
		msoi.start(1);

		// The idNo loop below relies on index 4 of so being searched by idNo.
		so.start(4);
		// load the input file into a temp file
		this.createTempFile();
		 // The loop works on a snapshot because the updates below move tFile's position through
		 // changeKey and equal.
		 Vector vData = new Vector();
		 for(boolean t = tFile.first();t;t = tFile.next())
		 {
		    vData.add(tFile.tempRecord());
		 }
		 System.out.println("vData Size : "+vData.size());
		 
		 for(int i=0;i<vData.size();i++)
		 {
			 String agent = "";
			 Record temp =(Record)vData.get(i);
			 // Blank or 13-character codes get a new code and 8-character codes are kept. Any
			 // other length leaves agent empty, and that empty value is written back.
			 if(temp.get("agentCode").trim().length() == 13 || temp.get("agentCode").trim().length() == 0)
			 {
				// A person already in the old table keeps an old code: the last matching record in
				// channel 919 wins, otherwise the first record for that idNo.
				if(so.equal(temp.get("idNo")))
				{
					for(boolean r = so.equal(temp.get("idNo"));r && so.get("idNo").equals(temp.get("idNo"));r = so.next())
					{
						if(so.get("channelCode").trim().equals("919") )
						{
							agent = so.get("agent").trim();
						}
					}
					agent = agent.trim();
					if(agent.length() == 0)
					{
						if(so.equal(temp.get("idNo")))
						{
							agent = so.get("agent").trim();
						}
					}
				}
				else
				{
					agent = getSubCode(temp.get("channelCode"));
				}
				// Characters 1..3 of an A-form code are its channel, so a reused code from another
				// channel is replaced by a fresh one for this row's channel. For example,
				// "A919005Z" gives "919".
				String channelCode = agent.substring(1, 4);
				if(!channelCode.equals(temp.get("channelCode")))
				{
					agent = getSubCode(temp.get("channelCode"));
				}
				// Key 1 searches tFile by agentCode. While another row already holds the code, it
				// is converted to numeric form, passed through M.addnum with "1" and turned back
				// into A-form by putAZ.
				tFile.changeKey(1);
				while(tFile.equal(agent))
				{
					agent = changeAC(agent);
					agent = M.addnum(agent,"1");
					agent = putAZ(agent);
				}
				System.out.println("idNo : "+temp.get("idNo") +"  agentCode : " +agent);
			 }
			 else if(temp.get("agentCode").trim().length() == 8)
			 {
				 agent = temp.get("agentCode").trim();
			 }
			 // Writes the chosen code back to the row with this idNo, so the clash check for later
			 // rows sees it.
			 tFile.changeKey(2);
			 if(tFile.equal(temp.get("idNo")))
			 {
				tFile.set("agentCode", agent);
				 tFile.update();
			 }
		 }
		 // A fresh snapshot picks up the A-form codes written above.
		 vData = new Vector();
		 for(boolean t = tFile.first();t;t = tFile.next())
		 {
		    vData.add(tFile.tempRecord());
		 }
		 for(int i=0;i<vData.size();i++)
		 {
			 Record temp =(Record)vData.get(i);
			 tFile.changeKey(2);
			 if(tFile.equal(temp.get("idNo")))
			 {
				// Every agentCode is converted from A-form to the numeric form; for example
				// "A101012Z" becomes "10100012".
				tFile.set("agentCode", changeAC(temp.get("agentCode").trim()));
				 tFile.update();
			 }
		 }
		 // This pass reuses the snapshot taken before the conversion, so tmp still holds A-form
		 // codes, and changeAC is needed to find the row under key 1.
		 for(int i=0;i<vData.size();i++)
		 {
			 String parentCode = "";
			 Record tmp =(Record)vData.get(i);
			 System.out.println("--- agent : "+ tmp.get("agentCode") +" --- parentCode : " +tmp.get("parentCode").trim());
			 // A 13-character parentCode is looked up as an idNo and replaced by that person's
			 // converted agentCode. An 8-character one is converted directly, and any other length
			 // leaves the parent empty.
			 if(tmp.get("parentCode").trim().length() == 13)
			 {
				 tFile.changeKey(2);
				 if(tFile.equal(tmp.get("parentCode").trim()))
				 {
					 parentCode = tFile.get("agentCode").trim();
				 }
			 }
			 else if(tmp.get("parentCode").trim().length() == 8)
			 {
				 parentCode = changeAC(tmp.get("parentCode").trim());
			 }
			 System.out.println("--- parentAgentCode : "+ parentCode);
			 tFile.changeKey(1);
			 if(tFile.equal(changeAC(tmp.get("agentCode").trim())))
			 {
				tFile.set("parentCode", parentCode);
				tFile.update();
			 }
		 }

    int x=1;
		 // For each row the address vectors are built first, while tFile is positioned on that
		 // row, and then rows are written to each table.
		 for(boolean t = tFile.first();t;t = tFile.next())
		 {
			 Vector address1 = reformAddress("1");
			 Vector address2 = reformAddress("2");
			// Operation rows are keyed by channelCode followed by opCode. An existing row only
			// gets its name refreshed; a new one is inserted with status "Y".
			if(op.equal((tFile.get("channelCode")+tFile.get("opCode")).trim()))
			{
				op.set("opName",tFile.get("opName").trim());
				op.update();
			} 
			else
			{
				op.set("channelCode",tFile.get("channelCode").trim());
				op.set("opCode", tFile.get("opCode").trim());
				op.set("opName", tFile.get("opName").trim());
				op.set("remark", "");
				op.set("status", "Y");
				op.insert();
				
			}
			System.out.println(x+" agentCode : "+tFile.get("agentCode").trim()+" idNo : "+tFile.get("idNo").trim());
			x++;
			String preNameT = Prename.getCode(tFile.get("preName").trim());
			String preNameE = Prename.getCode(tFile.get("preNameE").trim());
			
			// The licence dates are stored with slashes removed and not reordered. The status,
			// training, start and end dates are fixed at "00000000".
			sn.set("agent", tFile.get("agentCode").trim());			
			sn.set("preName", preNameT);
			sn.set("firstName", tFile.get("firstName").trim());
			sn.set("lastName", tFile.get("lastName").trim());
			sn.set("nickName", tFile.get("nickName").trim());
			sn.set("prenameEng", preNameE);
			sn.set("firstNameEng", tFile.get("firstNameE").trim());
			sn.set("lastNameEng", tFile.get("lastNameE").trim());
			sn.set("licenseNo", tFile.get("license").trim());
			sn.set("lcEffectiveDate",  SCR.removeCharacter(tFile.get("licenseOut").trim(),'/'));
		    sn.set("lcExpiryDate", SCR.removeCharacter(tFile.get("licenseEnd").trim(),'/'));
			sn.set("channelCode", tFile.get("channelCode").trim());
			sn.set("opCode", tFile.get("opCode").trim());
			sn.set("idNo", tFile.get("idNo").trim());
			sn.set("birthDate", formatDate(SCR.removeCharacter(tFile.get("birthDate").trim(),'/')));
			sn.set("religion", tFile.get("religion").trim());
			sn.set("marriageStatus", tFile.get("marriageStatus").trim());
			sn.set("blood", tFile.get("blood").trim());
			sn.set("clothesSize", tFile.get("clothSize").trim());
			sn.set("clothesType", "");
			sn.set("educationType", tFile.get("educationType").trim());
			sn.set("educationData", tFile.get("educationData").trim());
			sn.set("university", tFile.get("university").trim());
			sn.set("status", tFile.get("status").trim());
			sn.set("statusDate", "00000000");
			sn.set("remark", tFile.get("remark").trim());
			sn.set("trainDate", "00000000");
			sn.set("startDate", "00000000");
			sn.set("endDate", "00000000");
			sn.set("newDate",DateInfo.sysDate());
			sn.set("haveLicense", "");
			
			sn.insert();
			//insert DmTSRphone
			if(!tFile.get("tel1").trim().equals(""))
			{
				phone.set("idNo", tFile.get("idNo").trim());
				phone.set("type", "H");
				phone.set("seq", "1");
				phone.set("phoneNo", tFile.get("tel1").trim());
				phone.set("extension", "");
				phone.insert();
			}
			if(!tFile.get("tel2").trim().equals(""))
			{
				phone.set("idNo", tFile.get("idNo").trim());
				phone.set("type", "M");
				phone.set("seq", "1");
				phone.set("phoneNo", tFile.get("tel2").trim());
				phone.set("extension", "");
				phone.insert();
			}
			//email
			if(!tFile.get("email").trim().equals(""))
			{
			    // Several entries may be given separated by commas, and each gets its own row; a
			    // value with two entries gives rows with seq 1 and 2.
			    String e[] = tFile.get("email").trim().split(",");
			    System.out.println("email : " + e[0]);
			    for(int i=1;i<=e.length;i++)
				{
					email.set("idNo", tFile.get("idNo").trim());
					email.set("seq", ""+i);
					email.set("email", e[i-1]);
					email.insert();
				}
			}
			//Emergency
			if(!tFile.get("firstNameEm").trim().equals(""))
			{
				// Prename and relationship codes are looked up only when given, so blank values
				// stay empty instead of being passed to the lookups.
				String preNameEm ="";
				String relationShip ="";
				if(!tFile.get("preNameEm").trim().equals(""))
				{
					preNameEm = Prename.getCode(tFile.get("preNameEm").trim());
				}
				if(!tFile.get("relationEm").trim().equals(""))
		        {
		        	relationShip=RelationshipCode.getRelationshipName(tFile.get("relationEm").trim());
				}
				
				emer.set("idNo", tFile.get("idNo").trim());
				emer.set("seq", "1");
				emer.set("preName", preNameEm);
				emer.set("firstName", tFile.get("firstNameEm").trim());
				emer.set("lastName", tFile.get("lastNameEm").trim());
				emer.set("relationshipCo", relationShip);
				emer.set("phoneNo", tFile.get("telEm").trim());
				emer.insert();
			}
			if(!tFile.get("jobType").trim().equals(""))
			{
				// "year" may hold years.months
				String jobYear = "";
				String jobMonth= "";
				if(!tFile.get("year").trim().equals(""))
				{
					jobYear = tFile.get("year").trim();
					// For example "3.6" gives year "3" and month "6", while "5" gives year "5" and
					// an empty month.
					int idx = jobYear.indexOf(".");
					if(idx != -1)
					{
						jobMonth = jobYear.substring(idx+1);
						jobYear = jobYear.substring(0,idx);
					}
					else
					{
						jobYear = jobYear.substring(0);
					}
				}
				
				work.set("idNo", tFile.get("idNo").trim());
				work.set("type", tFile.get("jobType").trim());
				work.set("seq", "1");
				work.set("year", jobYear.trim());
				work.set("month", jobMonth.trim());
				work.set("typeWorkData", tFile.get("jobData").trim());
				work.set("companyName", tFile.get("company").trim());
				work.set("position", tFile.get("positionName").trim());
				work.insert();
		    }
			// A structure row is written only when the row has an agent code. PM, APM, SUP and TSR
			// in any letter case map to position codes 01 to 04, and any other position gets an
			// empty code.
			if(!tFile.get("agentCode").trim().equals(""))
			{
				String positionCode = "";
				if(tFile.get("position").toUpperCase().trim().equals("PM"))
				{
					positionCode = "01";
				}
				else if(tFile.get("position").toUpperCase().trim().equals("APM"))
				{
					positionCode = "02";
				}
				else if(tFile.get("position").toUpperCase().trim().equals("SUP"))
				{
					positionCode = "03";
				}
				else if(tFile.get("position").toUpperCase().trim().equals("TSR"))
				{
					positionCode = "04";
				}
				stc.set("channelCode", tFile.get("channelCode").trim());
				stc.set("opCode", tFile.get("opCode").trim());
				stc.set("positionCode", positionCode);
				stc.set("agentCode", tFile.get("agentCode").trim());
				stc.set("parentAgentCode", tFile.get("parentCode").trim());
				stc.insert();
			}
			
		    // reformAddress returns the error text, address text, tumbon and zip code in elements
		    // 0 to 3, or an empty vector when no district matched. A row is inserted only when the
		    // zip code is non-blank and the tumbon passes M.numeric.
		    if(address1.size()!=0)
		    {
		   	 System.out.println("idNo : "+tFile.get("idNo").trim());
			 System.out.println("tumbon : "+(String) address1.elementAt(2));
			 System.out.println("province : "+(String) address1.elementAt(3));
			 if(!(((String) address1.elementAt(3)).trim().length() == 0) && M.numeric(((String) address1.elementAt(2)).trim()))
			 {
		     addr.set("idNo", tFile.get("idNo").trim());
			 // The current address, from the fields ending in Curr, is stored as address type 2,
			 // and the other address as type 1.
			 addr.set("addressType", "2");
			 addr.set("address", (String) address1.elementAt(1));
			 addr.set("tumbon", (String) address1.elementAt(2));
			 addr.set("zipCode", (String) address1.elementAt(3));
			 addr.insert();
			 }
		    }
		    if(address2.size()!=0)
		    {
			 System.out.println("idNo : "+tFile.get("idNo").trim());
			 System.out.println("tumbon : "+(String) address2.elementAt(2));
			 System.out.println("province : "+(String) address2.elementAt(3));
			 if(!(((String) address2.elementAt(3)).trim().length() == 0) && M.numeric(((String) address2.elementAt(2)).trim()))
			 {
	         addr.set("idNo", tFile.get("idNo").trim());
			 addr.set("addressType", "1");
			 addr.set("address", (String) address2.elementAt(1));
			 addr.set("tumbon", (String) address2.elementAt(2));
			 addr.set("zipCode", (String) address2.elementAt(3));
			 addr.insert();
			 }
		    }
		 }
	   }
	   private String formatDate(String date) throws Exception
	   {
		   // The input is ddMMyyyy. The output is the year plus 543, then the month, then the
		   // day. For example, "15081990" becomes "25330815". An empty date is stored as "00000000".
		   if(date.length() == 0) return "00000000";
		   return M.addnum(date.substring(4), "543")+date.substring(2, 4)+date.substring(0, 2);
	   }
	   /**
	    * Reverses changeAC for an eight-character numeric code: characters 0..2 and 5..7 go
	    * between A and Z, and the two middle characters are dropped. For example "91900006"
	    * becomes "A919006Z".
	    */
	   private String putAZ(String agent) throws Exception
	   {
		   return "A"+agent.substring(0, 3)+agent.substring(5, 8)+"Z";
	   }
	   
	   private String changeAC(String agent) throws Exception
	   {
		   // Takes characters 1..3 and 4..6 of an A-form code and puts "00" between them. For
		   // example, "A919005Z" becomes "91900005". An empty code stays empty.
		   if(agent.length() == 0) return agent;
		   return agent.substring(1, 4)+"00"+agent.substring(4, 7);
	   }
	   /**
	    * Builds tFile from DataTSRupcheck.csv in the working directory. Each line is split on
	    * colons, and the pieces are assigned in order to the names in data, whose widths sit at
	    * the same index in len. Fewer pieces leave the remaining fields unset. More pieces than
	    * names raise an exception, which is rethrown as a RuntimeException like any read failure
	    * and ends the constructor.
	    */
	   private void createTempFile()
	   {
		try
		{
			  String data[]={"parentCode","agentCode","preName","firstName","lastName","nickName",
				  "preNameE","firstNameE","lastNameE","position","license","licenseOut","licenseEnd","channelCode",
				  "opCode","opName","idNo","birthDate","religion","marriageStatus",
				  "blood","clothSize","educationType","educationData","university","status","remark",
				  "placeCurr","numHomeCurr","mooCurr","nameHomeCurr","villageCurr","floorCurr","roomCurr","soiCurr","roadCurr","tumbonCurr","ampherCurr","provinceCurr","zipCodeCurr",
				  "place","numHome","moo","nameHome","village","floor","room","soi","road","tumbon","ampher","province","zipCode",
				  "tel1","tel2","email",
				  "preNameEm","firstNameEm","lastNameEm","relationEm","telEm",
				  "jobType","jobData","company","positionName","year",
				  };
			  int len[]={13,13,30,30,30,20,30,30,30,3,10,10,10,3,2,100,13,10,1,1,1,1,1,50,50,1,
						100,50,10,9,50,50,2,4,30,30,30,30,30,5,
						50,10,9,50,50,2,4,30,30,30,30,30,5,
						30,30,50,
						30,30,30,30,30,
						1,50,100,50,10,
			  };
			  tFile = new TempFile(data, len);
			  // Three keys let the constructor search by parentCode, agentCode or idNo through
			  // changeKey.
			  tFile.setNoOfKey(3);		
			  tFile.setKey(0,new String[]{"parentCode"});
			  tFile.setKey(1,new String[]{"agentCode"});
			  tFile.setKey(2,new String[]{"idNo"});
				RandomAccessFile text = new RandomAccessFile("DataTSRupcheck.csv", "r");
			    String i;
				    	      for(i=text.readLine();i!=null;i=text.readLine()){
				  tFile.newRecord();
				  String field[]=i.split(":");
				  for(int j=0;j<field.length;j++){
					 System.out.println("data : " + data[j] +"  field : "+field[j]);
				    tFile.set(data[j],field[j].trim());
				  }
				  tFile.add(); 
				  }
				    	      System.out.println("tFile Size : "+tFile.fileSize());
		}
		catch (Exception e)
		{
			System.out.println("Error :"+e.getMessage());
			throw new RuntimeException(e);
		}
	 }
	   /**
	    * Finds a new A-form code for a channel in the old sale-name table, under index 0. It
	    * searches from "A"+chCode+"000Z", and if nothing sorts at or after that code, the code
	    * itself is returned. Otherwise it scans records while the channel still matches and keeps
	    * the largest agent characters 4..6. The result is built from that value through M.inc and
	    * M.setlen. It opens its own handle, so the position of so in the constructor is left
	    * alone.
	    */
	   String getSubCode(String chCode)throws Exception
       {
        String count = "000";
        System.out.println("-----------Manage - dmsalename----------");
        Mrecord salename = CFile.opens("dmsalename_old@cunderwrite");
        salename.start(0);
        boolean ok = salename.equalGreat("A"+chCode+"000Z");
        if(!ok) return "A"+chCode+"000Z";
        while(ok && M.cmps(chCode,salename.get("channelCode"))==0)
        {
         if(M.cmps(salename.get("agent").substring(4,7),count)>0)
         {
          count = salename.get("agent").substring(4,7);
         }
         ok = salename.next();
        }

        return "A"+chCode+M.setlen(M.inc(count),3)+"Z";
       }
	   /**
	    * Builds the address for the current tFile row: type "1" reads the Curr fields and any
	    * other value reads the plain ones. The result has four elements (error text, address text,
	    * tumbon, zip) in every case except one: when the province is found but no district in it
	    * matches, the vector is empty.
	    */
	   public Vector reformAddress(String type)
		{
		 Vector vAddr = new Vector();	
		 String errMsg = "";
		 String addr = "";
		 String zipCode = "";
		 
		 String number = "";
		 String moo = "";
		 String building = "";
		 String room = "";
		 String floor = "";
		 String place = "";
		 String village = "";
		 String soi = "";
		 String road = "";
		 String tumbon = "";
		 String ampher = "";
		 String province = "";
		 if(type.equals("1"))
		 {
		   number = tFile.get("numHomeCurr").trim();
		   moo = tFile.get("mooCurr").trim();
		   building = tFile.get("placeCurr").trim();
		   room = tFile.get("roomCurr").trim();
		   floor = tFile.get("floorCurr").trim();
		   village = tFile.get("villageCurr").trim();
		   soi = tFile.get("soiCurr").trim();
		   road = tFile.get("roadCurr").trim();
		   tumbon = tFile.get("tumbonCurr").trim();
		   ampher = tFile.get("ampherCurr").trim();
		   province = tFile.get("provinceCurr").trim();
		   zipCode = tFile.get("zipCodeCurr").trim();
		 }
		 else
		 {
		   number = tFile.get("numHome").trim();
		   moo = tFile.get("moo").trim();
		   building = tFile.get("place").trim();
		   room = tFile.get("room").trim();
		   floor = tFile.get("floor").trim();
		   village = tFile.get("village").trim();
		   soi = tFile.get("soi").trim();
		   road = tFile.get("road").trim();
		   tumbon = tFile.get("tumbon").trim();
		   ampher = tFile.get("ampher").trim();
		   province = tFile.get("province").trim();
		   zipCode = tFile.get("zipCode").trim();
		 }

		 //Special case
		 if(province.trim().equals(M.stou("กรุงเทพฯ")) || province.trim().equals(M.stou("ก"))) 
			 province = M.stou("กรุงเทพมหานคร");
		 // A missing sub-district, district or province (blank or "-") gives the error text with
		 // an empty address and tumbon; the zip code is passed through unchanged.
		 if(isBlank(tumbon) || isBlank(ampher) || isBlank(province))
		 {
          System.out.println("not enought info");
          errMsg = "not enought info";
          tumbon = "";
          vAddr.addElement(errMsg);
          vAddr.addElement(addr);
          vAddr.addElement(tumbon);
          vAddr.addElement(zipCode);
          return vAddr;
		 }

		 // Each part becomes a line that starts with a one-letter tag. For example, number "12"
		 // and moo "3" give "N12", a newline, "M3" and a newline, and the trim drops the final
		 // newline. Village, soi and road become their table id when found.
		 addr += getCode(null,null,"N",number);
		 addr += getCode(null,null,"M",moo);
		 addr += getCode(null,null,"B",building);
		 addr += getCode(null,null,"R",room);
		 addr += getCode(null,null,"F",floor);
		 addr += getCode(mvill,pvill,"V",village);
		 addr += getCode(msoi,psoi,"S",soi);
		 addr += getCode(mtanon,ptanon,"A",road);
		 addr = addr.trim();

		 mprovince.first();
		 mamphur.first();



	     // The province is looked up by name. If it is not found, a message box shows the name,
	     // and the error text lists province, district, sub-district and zip.
	     if(!mprovince.equal(province))
	     {
	    	 Msg.msg(new Mframe(), province);
	         System.out.println("province not found "+province);
	         errMsg = province+" "+ampher+" "+tumbon+" "+zipCode;
	         vAddr.addElement(errMsg);
	         vAddr.addElement(addr);
	         vAddr.addElement(tumbon);
	         vAddr.addElement(zipCode);
	         return vAddr;
	        }
	     else
	     {
	      //district 

	      System.out.println("provinceID:"+mprovince.get("id"));
	      String provinceID = mprovince.get("id");
	      boolean aok = mamphur.equal(provinceID) ;

		  System.out.println("1 compare---:"+mamphur.get("province")+":"+provinceID+" aOK:"+aok);

		  System.out.println("1.2  compare---:"+mamphur.get("province")+":"+provinceID+" aOK:"+aok);
		  System.out.println(""+mamphur.get("id")+" "+mamphur.get("name")+" "+mamphur.get("province"));

	           // Walks the districts of this province in index order and takes the first whose
	           // name equals the input district after changeAmphur has normalized it.
	           while(aok && mamphur.get("province").compareTo(provinceID) == 0)
	          {
			        String am = changeAmphur(ampher,provinceID,mprovince.get("name"));
			       System.out.println("1 : "+mamphur.get("name").trim()+"   2 : "+am.trim());
			       if(mamphur.get("name").trim().compareTo(am.trim()) != 0)
			       {
				System.out.println("2 compare--- s :"+mamphur.get("name")+":"+am+":"+mamphur.get("id"));
				// a bare "เมือง" also matches "เมืองบึงกาฬ"
	            if(!mamphur.get("name").equals(M.stou("เมืองบึงกาฬ")) || !am.trim().equals(M.stou("เมือง")))
	            {
	             aok = mamphur.next();
	             continue;
	            }
			       }
					System.out.println("end if mamphur");
	                String amphurID = mamphur.get("id");
					System.out.println("amphurID : "+amphurID);
	                String tambon = tumbon;
				    System.out.println("tumbon : "+tambon);
	                // Only sub-districts of the matched district are compared, so the same name in
	                // another district cannot match.
	                boolean tok = mtambon.equal(amphurID);
					while(tok && (mtambon.get("amphur").compareTo(amphurID) == 0) )
	                {
					System.out.println("3 compare---:"+mtambon.get("amphur")+":"+amphurID);
					 if(mtambon.get("name").trim().compareTo(tambon) == 0)
	                 {
	                  // replace the sub-district name by its code
	                  String tambonID = mtambon.get("id");
	                  tumbon = tambonID; 
	                  // The zip code from tambonzip is used when present. Without one, the input
	                  // zip is cut to its first five characters if it has at least five, and is
	                  // otherwise kept as given.
	                  if(mtambonzip.equal(tambonID))
	                  zipCode = mtambonzip.get("zip");
	                  else
	                  {
	                   if(zipCode.trim().length() >= 5)
	                    zipCode = zipCode.trim().substring(0,5);
	                  }

	                  vAddr.addElement(errMsg);
	                  vAddr.addElement(addr);
	                  vAddr.addElement(tumbon);
	                  vAddr.addElement(zipCode);
	                  return vAddr;
	                 }
	                 tok = mtambon.next();
	                }
	                // No sub-district matched, so the name is returned unchanged as tumbon, with
	                // an empty error text.
	                vAddr.addElement(errMsg);
	                vAddr.addElement(addr);
	                vAddr.addElement(tumbon);
	                vAddr.addElement(zipCode);
	                return vAddr;
	              }
	             // Reached only when no district of the province matched, so the vector is still
	             // empty.
	             System.out.println("vAddr "+vAddr.size());
	                return vAddr;
	        }
		}
		/**
		 * Returns one tagged line for an address part, or "" when the part is blank. Without a
		 * lookup table the raw name is used. With one, a name that is found becomes the tag plus
		 * its id; an unknown name is added to the pending table filep if it is not already there
		 * and is kept as text.
		 */
		private static String getCode(Mrecord file,Mrecord filep,String code,String name)
		{
		 if(isBlank(name)) return "";
		 if(file == null) 
		 {
		  return code+name+"\n";
		 }

		 else if(file.equal(name)) 
		 {
		  return code+file.get("id")+"\n";
		 }

		 else if(filep != null && !filep.equal(name)) 
		 {
		  filep.set("name",name);
		  filep.insert();
		  return code+name+"\n";
		 }

		 else
		 {
		  return code+name+"\n";
		 }
		}
		/**
		 * Empty, whitespace-only and "-" all count as blank.
		 */
		private static boolean isBlank(String text)
		{
		 return (text.trim().length() == 0 || text.trim().compareTo("-") == 0);
		}
		public static final String bkk = M.stou("กท");

		/**
		 * Normalizes a district name before it is compared. A name equal to the first marker
		 * followed by the province name, or equal to the abbreviated form, becomes the bare
		 * marker. Otherwise the first minor-district marker found is removed: at the start it is
		 * cut off and the rest trimmed, and elsewhere it is spliced out without trimming. Names
		 * with neither form are returned unchanged.
		 */
		public static String changeAmphur(String am,String pvid,String pvName)
		{
		 if(am.compareTo(M.stou("เมือง")+pvName) == 0) return M.stou("เมือง");
		 if(am.compareTo(M.stou("เมืองฯ")) == 0) return M.stou("เมือง");

		 // strip the minor-district marker
		 String[] kText = {M.stou("(กิ่ง)"),
		                   M.stou("กิ่งอ.")};

		 for(int i = 0; i < kText.length;i++)
		 {
		  int kIndex = am.indexOf(kText[i]);
		  int len = kText[i].length(); 
		  if(kIndex == 0) return am.substring(len).trim();
		  else if(kIndex > 0) return am.substring(0,kIndex)+am.substring(kIndex+len);
		 }

		 return am;
		}


}
