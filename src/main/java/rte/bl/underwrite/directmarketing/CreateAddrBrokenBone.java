/*
 * Builds fixed-width direct-marketing address files from a CSV of policy numbers. The constructor
 * opens the person, policy, address, telephone, blacklist and beneficiary files, loads a
 * policy-number list into the keyed temp file msTmp, and only then runs createFileByProvince,
 * which reads msTmp to choose each reference suffix. Each CSV policy is found in one of three
 * policy masters and enriched with name and person data. It is then filtered by the yellow-card,
 * sales, duplicate, age and beneficiary checks. Survivors are sorted into two temp files by
 * address-line length, tallied in sTot and written out in key order.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;
import manit.rte.RemoteTask;
import manit.rte.Result;

import rte.bl.underwrite.TempMasicFile;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.text.RelationshipCode;
import utility.underwrite.DMUtility;

class CreateAddrBrokenBone {
	/**
	 * Record cursors: get reads the record found by the last successful equal, so each lookup must
	 * precede the reads that depend on it.
	 */
	Mrecord ind;
	Mrecord whl;
	Mrecord ord;
	Mrecord person;
	Mrecord blacklist;
	Mrecord tlPhone;
	Mrecord address;
	Mrecord name;
	Mrecord benf;

	/**
	 * Rows 0 and 1 count males and females aged 20 to 39, rows 2 and 3 males and females of other
	 * accepted ages; columns 0 to 2 follow addrType, and column 3 is never incremented.
	 */
	int[][] sTot={{0,0,0,0}
				,{0,0,0,0}
				,{0,0,0,0}
				,{0,0,0,0}};
	TempMasicFile msTmp;
	String[] tempF = {"addrType","zipCode","policyNo","preName","firstName","lastName","address1","address2"};
	int[] tempL = {1,5,8,20,30,30,50,50};
	/**
	 * Same layout as tempL, but the address lines allow 100 characters for addresses too long for
	 * the 50-character file.
	 */
	int[] tempL2 = {1,5,8,20,30,30,100,100};
	/**
	 * Sort key for both temp files, so output is grouped by area, then zip code, then the
	 * reference stored in the policyNo column.
	 */
	String[] key = {"addrType","zipCode","policyNo"};

	TempFile temp = new TempFile(tempF,tempL);
	TempFile temp2 = new TempFile(tempF,tempL2);

/**
 * All work runs here; any exception is printed, and a failure while loading msTmp skips
 * createFileByProvince entirely.
 */
CreateAddrBrokenBone() {
	super();
	try {
		address= CFile.opens("address@mstperson");
		tlPhone= CFile.opens("telephone@mstperson");
		blacklist= CFile.opens("dmblacklist@cunderwrite");
		person= Masic.opens("person@mstperson");
		name= Masic.opens("name@mstperson");
		ord= Masic.opens("ordmast@mstpolicy");
		ind= Masic.opens("indmast@mstpolicy");
		whl= Masic.opens("whlmast@mstpolicy");
		benf= Masic.opens("beneficiary@mstperson");

		// These replace the field initializers' instances before the keys are set, so only these
		// instances are used.
		temp = new TempFile(tempF,tempL);
		temp2 = new TempFile(tempF,tempL2);
		temp.setNoOfKey(1);
		temp.setKey(0,key);
		
		temp2.setNoOfKey(1);
		temp2.setKey(0,key);
		
		createExistFile();
		System.out.println("----------CreateExistFile Success fiileSize:"+msTmp.fileSize());

		createFileByProvince();
	}
	catch(Exception e) {
		System.out.println("Error:"+e.getMessage());
	}

}
/**
 * Loads the first field of each line into msTmp as the key; the first line with fewer than three
 * fields ends the load.
 */
public void createExistFile() throws Exception {
	String[] field={"policyNo"};
	int[] len={8};
	String[] key={"policyNo"};
	msTmp= new TempMasicFile("rptcunw",field,len);
	msTmp.keyField(false,false,new String[] {"policyNo"});
	msTmp.buildTemp();
	String sfile = "/c/rte/bl/underwrite/directmarketing/addr02.txt";
	RandomAccessFile file = new RandomAccessFile (sfile,"r");

	String data = file.readLine();
	while (data!=null) {
		// String.split takes a regex, in which a bare pipe means alternation, so pipes are swapped
		// for '!' first; trailing empty fields are dropped, so "12345678||" yields one part and
		// stops the loop.
		data = data.replace('|','!');
		String[] str = data.split("!");
		if (str.length<3) break;
		System.out.println("str[2]:"+str[2]);
		msTmp.set("policyNo",str[0]);
		msTmp.insert();
		
		data = file.readLine();
	}

}
/**
 * Writes a header line to each CSV. It then filters every orphan.csv policy, buffers accepted
 * addresses in temp or temp2 and dumps both as fixed-width files.
 */
public void createFileByProvince()  {
	try	{
		FileOutputStream lbkkOut = new FileOutputStream("/c/rte/bl/underwrite/directmarketing/lbkk.csv");
		
		//--พื้นที่ 1 -กรุงเทพ
		String buff= M.stou("ลำดับ|กรมธรรม์|ชื่อ|นามสกุล|ที่อยู1|ที่อยู่2|ที่อยู่3|รหัสไปรษณี|เบอร์มือถือ|เบอร์บ้าน|เบอร์ที่ทำงาน|เพศ|ว/ด/ป เกิด|ผู้รับผลประโยชน์");
		

		FileOutputStream lprvOut = new FileOutputStream("/c/rte/bl/underwrite/directmarketing/lprv.csv");
		//--พื้นที่ 2 -ต่างจังหวัด
		String buff2= M.stou("ลำดับ|กรมธรรม์|ชื่อ|นามสกุล|ที่อยู1|ที่อยู่2|ที่อยู่3|รหัสไปรษณี|เบอร์มือถือ|เบอร์บ้าน|เบอร์ที่ทำงาน|เพศ|ว/ด/ป เกิด|ผู้รับผลประโยชน์");
		// Each header line ends in CR LF.
		buff+="\r"+"\n";
		buff2+="\r"+"\n";
		lbkkOut.write(M.utos(buff));
		lprvOut.write(M.utos(buff2));
		
		String sfile = "/c/rte/bl/underwrite/directmarketing/orphan.csv";
		RandomAccessFile orphanfile = new RandomAccessFile (sfile,"r");
		String scount="0";
		// Discards the column-name row.
		orphanfile.readLine(); //----col name
		String orphanData;
		String policyType = "O";

		while((orphanData=orphanfile.readLine())!=null){
			// Only the first column, the policy number, is used, so commas inside later fields do
			// not matter.
			orphanData = orphanData.replace(',','!');

			System.out.println("data:"+orphanData);
			String str[] = orphanData.split("!");
			Record mst = new Record();
			System.out.println("policyNo:"+str[0]);
			// The masters are tried in order ord, ind, whl and the first hit wins; the letter set
			// here prefixes the beneficiary key, and a policy in none of them is skipped.
			if(ord.equal(str[0])){
				mst =ord.copy();
				policyType="O";
			}else if(ind.equal(str[0])){
				mst =ind.copy();
				policyType="I";
			}else if(whl.equal(str[0])){
				mst =whl.copy();
				policyType="W";
			}else{
				continue;
			}
			System.out.println("policyNo:"+str[0]+" "+ policyType);
		
			
			// Holds first name, last name, sex and formatted birth date; entries stay empty and
			// birthDate stays "00000000" when the name or person record is missing.
			String[] sName={"","","",""};
			String birthDate="00000000";
			if(name.equal(mst.get("nameID"))){
				sName[0]=name.get("firstName");
				sName[1]=name.get("lastName");
				if(person.equal(name.get("personID"))){
					sName[2]=person.get("sex");
					sName[3]=DateInfo.formatDate(1,person.get("birthDate"));
					birthDate= person.get("birthDate");
				}
			}
			
			// A failed remote check also returns true, so errors exclude the policy.
			if(haveYellowCard(sName[0],sName[1],mst.get("nameID"))) continue;

			String[] arrfile5 = {sName[0],sName[1]};
			String[] arrfile2 = {sName[1],sName[0]};
			Vector vfile2 = new Vector();

			//----skip names already registered as sales
			RemoteTask ta = new RemoteTask("blsales");
			// A non-zero status means the sales check is ignored and the policy is kept.
			Result res = ta.exec("rte.bl.sales.IsSales",arrfile5);
			System.out.println("-------sales "+res.status());
			if(res.status()==0){
				boolean ch_sale = (Boolean)res.value();
				if(ch_sale) continue;
			}

			//----skip when GetDataDuplicate reports "emp"
			RemoteTask task = new RemoteTask("blcunderwrite");
			// The name is passed last-name-first here; only status 1 with value "emp" skips the
			// policy.
			Result result = task.exec("rte.bl.underwrite.directmarketing.GetDataDuplicate",new Object[]{arrfile2,vfile2});
			System.out.println("------emp "+result.status());
			if(result.status()==1 && ((String)result.value()).trim().equals("emp")) continue;

			//----check Age
			System.out.println("-------chk Age");
			// The age is fixed to two characters and compared as text; for example, 35 gives "35",
			// which lies between "20" and "70" and passes.
			String currAge =M.setlen(Insure.getAge(birthDate,DateInfo.sysDate()),2);

			if(M.cmps(currAge,"20")<0 || M.cmps(currAge,"70")>0) continue;

			System.out.println("-------chk benef");
			// Under 40, the policy needs at least one beneficiary coded 04 or 05; the child count
			// does not affect the decision.
			if(M.cmps(currAge,"40")<0){
				// equalGreat can land on the next policy's records, so the type letter and the
				// first 8 characters of policyNo are rechecked, e.g. key "O12345678".
				boolean status=benf.equalGreat(policyType+mst.get("policyNo"))
					&&benf.get("policyType").charAt(0)==policyType.charAt(0) 
					&&M.match(8,benf.get("policyNo"),0,mst.get("policyNo"),0);
				int idx=0;
				String[] benef={"",""};
				int child =0;
				int parent =0;
				System.out.println("-------benef"+status);
				while(status){
					String benT= DMUtility.preNameFormat(benf.get("preName"))+benf.get("firstName")+" "+benf.get("lastName");
					String relT = RelationshipCode.getRelationshipName(benf.get("relationshipCode"));
					// count children (01) and parents (04, 05)
					if(benf.get("relationshipCode").compareTo("01")==0)child++;
					if(benf.get("relationshipCode").compareTo("04")==0||
							benf.get("relationshipCode").compareTo("05")==0)parent++;

					if(idx==0){
						benef[0]=benT;
						// A relationship name is added only if its text is not already in the
						// list.
						if(relT.trim().length()>0) if(benef[1].indexOf(relT)<0) benef[1]= relT;
					}else{
						benef[0]+=", "+benT;
						if(relT.trim().length()>0) if(benef[1].indexOf(relT)<0) benef[1]+= M.stou("และ")+relT;
					}
					// The scan ends at the first beneficiary of another policy or at end of file.
					status =( benf.next())
						&&(benf.get("policyType").charAt(0)==policyType.charAt(0) 
						&&M.match(8,benf.get("policyNo"),0,mst.get("policyNo"),0));
					idx++;
				}
				if(parent==0){continue;}
			}

			//------check กทม
			if(address.equal(mst.get("contactAddressID"))){
				String addrType="0";
				if(AddressFnc.itisBangkok(address.get("tumbon"))){
					addrType="0"; //กทม
				}else if(AddressFnc.itisBoundaryForParcel(address.get("tumbon"))){
					addrType="1";
				}else{
					addrType="2"; //ต่างจังหวัด
				}

				String[] saddr = AddressFnc.format2LineAddress(true,address.get("address"),address.get("tumbon"),address.get("zipCode"));
				// Both lines must be at most 50 characters and pass the M.ntype3 limit of 40 for
				// temp; otherwise lines up to 100 go to temp2, and longer ones are logged and
				// dropped from output and counts.
				if(saddr[0].length()<=50&&saddr[1].length()<=50&&M.ntype3(saddr[0])<=40 && M.ntype3(saddr[1]) <=40){
					//Default Refno = DQ1007
					String refNo ="DQ1007";
					if(msTmp.equal(mst.get("policyNo"))){	// listed in addr02.txt gets 03, others 02
						refNo+= "03";
					}else{
						refNo+= "02";
					}
					// The policyNo column receives the 8-character reference, e.g. "DQ100703", not
					// the policy number itself.
					temp.set("policyNo",refNo);
					temp.set("preName",M.stou("คุณ"));
					temp.set("firstName",sName[0]);
					temp.set("lastName",sName[1]);
					temp.set("zipCode",address.get("zipCode"));
					temp.set("address1",saddr[0]);
					temp.set("address2",saddr[1]);
					temp.set("addrType",addrType);
					temp.add();
				}else{//ถ้าเกิน Record 
					if(saddr[0].length()>100||saddr[1].length()>100){
						System.out.println("Error address policyNo:"+mst.get("policyNo"));
						continue;

					}else{
						String refNo ="DQ1007";
						if(msTmp.equal(mst.get("policyNo"))){	// listed in addr02.txt gets 03, others 02
							refNo+= "03";
							System.out.println("equals-------polNo:"+mst.get("policyNo")+" ref:"+refNo);
						}else{
							refNo+= "02";
							System.out.println("Not equals-------polNo:"+mst.get("policyNo")+" ref:"+refNo);
						}

						temp2.set("policyNo",refNo);
						temp2.set("preName",M.stou("คุณ"));
						temp2.set("firstName",sName[0]);
						temp2.set("lastName",sName[1]);
						temp2.set("zipCode",address.get("zipCode"));
						temp2.set("address1",saddr[0]);
						temp2.set("address2",saddr[1]);
						temp2.set("addrType",addrType);
						temp2.add();
					}

				}
				
				// Policies reaching here are 20 to 70 years old, so the else branch covers ages 40
				// to 70.
				if(M.cmps(currAge,"20")>=0 && M.cmps(currAge,"39")<=0){
					// An empty sex value, e.g. when no person record matched, is not counted.
					if(sName[2].length()==0){}
					else if(sName[2].charAt(0)=='M'&& addrType.charAt(0)=='0') sTot[0][0]++;
					else if(sName[2].charAt(0)=='M'&& addrType.charAt(0)=='1') sTot[0][1]++;
					else if(sName[2].charAt(0)=='M'&& addrType.charAt(0)=='2') sTot[0][2]++;
					else if(sName[2].charAt(0)=='F'&& addrType.charAt(0)=='0') sTot[1][0]++;
					else if(sName[2].charAt(0)=='F'&& addrType.charAt(0)=='1') sTot[1][1]++;
					else if(sName[2].charAt(0)=='F'&& addrType.charAt(0)=='2') sTot[1][2]++;
				}else{
					if(sName[2].length()==0){}
					else if(sName[2].charAt(0)=='M'&& addrType.charAt(0)=='0') sTot[2][0]++;
					else if(sName[2].charAt(0)=='M'&& addrType.charAt(0)=='1') sTot[2][1]++;
					else if(sName[2].charAt(0)=='M'&& addrType.charAt(0)=='2') sTot[2][2]++;
					else if(sName[2].charAt(0)=='F'&& addrType.charAt(0)=='0') sTot[3][0]++;
					else if(sName[2].charAt(0)=='F'&& addrType.charAt(0)=='1') sTot[3][1]++;
					else if(sName[2].charAt(0)=='F'&& addrType.charAt(0)=='2') sTot[3][2]++;
				}
			}
		}
		
		// dmaddress1 receives temp's 50-character records and dmaddress2 temp2's 100-character
		// records.
		String filename1 ="/c/rte/bl/underwrite/directmarketing/dmaddress1.txt";
		String filename2 ="/c/rte/bl/underwrite/directmarketing/dmaddress2.txt";
		FileOutputStream fout1 = new FileOutputStream(filename1);
		FileOutputStream fout2 = new FileOutputStream(filename2);
		boolean st = temp.first();

		while(st){
			// Each record is 188 characters (8+20+30+30+50+50), written without addrType, zipCode
			// or a line separator.
			buff = temp.get("policyNo");//8
			buff+= filledString(temp.get("preName"),20);//20
			buff+= filledString(temp.get("firstName"),30);//30
			buff+= filledString(temp.get("lastName"),30);//30
			buff+= filledString(temp.get("address1"),50);//50
			buff+= filledString(temp.get("address2"),50);//50
			System.out.println("buffer:"+buff);
			fout1.write(M.utok(buff));
			st = temp.next();
		}
		// After the loop, buff still holds the last record built. It is not written again.
		fout1.close();

		System.out.println(" Total For Print1 :"+temp.fileSize());
		boolean st2 = temp2.first();
		while(st2){
			// Same layout as above but with 100-character address lines, 288 characters per
			// record.
			buff = temp2.get("policyNo");//8
			buff+= filledString(temp2.get("preName"),20);//20
			buff+= filledString(temp2.get("firstName"),30);//30
			buff+= filledString(temp2.get("lastName"),30);//30
			buff+= filledString(temp2.get("address1"),100);//100
			buff+= filledString(temp2.get("address2"),100);//100
			fout2.write(M.utok(buff));
			st2 = temp2.next();
		}
		// As with fout1, the last record built is not written again.
		fout2.close();
		System.out.println(" Total For Print2 :"+temp2.fileSize());
	}
	catch(Exception e)
	{
		System.out.println("----ERROR:"+e.getMessage());
	}
}
/**
 * Returns true when the remote yellow-card search fails or finds any match; it also repositions
 * the name and person cursors.
 */
public boolean haveYellowCard(String fname,String lname, String nameID){
	// Stays empty when the name or person record is missing, so the search then relies on the
	// names alone.
	String IDCard ="";
	if(name.equal(nameID) && person.equal(name.get("personID"))){
		IDCard = person.get("referenceID");
	}
	
	//----- Chk YC
	String[] yl = {fname,lname,IDCard,"NOT"};
	String searchRteName="rte.search.underwrite.yellowcard.";
	Object[] obj = {"searchcunderwrite",searchRteName+"CheckForDirectMarketing",yl};
	Result rs = PublicRte.getResult("blcunderwrite","rte.ForwardRequest",obj);
	System.out.println("rs - "+rs.status());
	Vector vy = new Vector();
	if(rs.status()!=0) 
	{
		return true;
	}else
	{
		vy = (Vector)rs.value();
		if(vy.isEmpty())	return false;
		else return true;
	}
	
}
/**
 * Pads both names with spaces to 30 characters, building the 60-character blacklist key.
 */
public boolean isBlackList(String fname, String lname) {
	String firstName = fname + M.clears(' ',30-fname.length());
	String lastName = lname + M.clears(' ',30-lname.length());

	if(blacklist.equal(firstName+lastName)) return true;
	else return false;
}
/**
 * Pads with trailing spaces or truncates to exactly lenFilledString, e.g. ("AB",5) gives "AB   "
 * and ("ABCDEF",4) gives "ABCD"; a null input throws NullPointerException.
 */
public String filledString(String oldString, int lenFilledString){
	String filledStr = "";
	int lenOldString = oldString.length();
	
	if(lenOldString>lenFilledString){
		return oldString.substring(0,lenFilledString);
	}
	while (lenOldString < lenFilledString){
		filledStr+=" ";
		lenOldString++;
	}
	filledStr=oldString+filledStr;
	return filledStr;
}
public static void main(String[] args) {
	// The constructor performs the whole run.
	new CreateAddrBrokenBone();
}
}
