/*
 * Loads watch-list CSV exports from one directory into five keyed record files (master, name, id
 * number, birth info, relationship) and answers lookups against them. addDetailFile lists the CSV
 * files with master files first and name files second, picks an add method from each file name,
 * and streams every record through it. Each non-master add method skips rows whose entity is not
 * already in the master file. searchPepList gathers one entity's rows from all five files, and
 * checkPeplist reports a match by id number or by first name and surname. The Mrecord handles, CSV
 * format and header are shared fields, so openFile must run before any search, check or add
 * method.
 */
package rte.bl.underwrite.checker;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

import layout.underwrite.scoring.PepListDetail;
import layout.underwrite.scoring.Rpepbirthinfo;
import layout.underwrite.scoring.RpepbirthinfoRecord;
import layout.underwrite.scoring.Rpepidnumber;
import layout.underwrite.scoring.RpepidnumberRecord;
import layout.underwrite.scoring.Rpepmaster;
import layout.underwrite.scoring.RpepmasterRecord;
import layout.underwrite.scoring.Rpepname;
import layout.underwrite.scoring.RpepnameRecord;
import layout.underwrite.scoring.Rpeprelationship;
import layout.underwrite.scoring.RpeprelationshipRecord;

import manit.M;
import manit.Mrecord;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVRecord;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.support.TextUtility;
import utility.underwrite.MessageText;

public class AddDetailPeplist {

	/**
	 * Open record-file handles set by openFile. Each search moves the current index and position
	 * of these shared handles, so calls must not interleave.
	 */
	Mrecord master;
	Mrecord name;
	Mrecord birthinfo;
	Mrecord idnumber;
	Mrecord relationship;
	/**
	 * The format and headerCheck are rebuilt by setCSVFormat for each CSV file. headerCheck is the
	 * cleaned header used to drop rows with a different column count.
	 */
	CSVFormat format;
	CSVParser parser;
	String[] headerCheck;
	/**
	 * Created again for each CSV file in addDetailFile and used only by addIdNumberFile.
	 */
	UpdateDataRiskScoreByIdNo updateID;
	/**
	 * Lets closeFile return without touching the handles when they were never opened.
	 */
	boolean open=false;
	
	/**
	 * Builds any of the five files that do not exist yet, so that opens below finds all of them.
	 */
	public void openFile()throws Exception{
		if(!CFile.isFileExist("pepmaster@amlo")){
		    CFile.build("pepmaster@amlo");
		}
	    if(!CFile.isFileExist("pepname@amlo")){
	    	CFile.build("pepname@amlo");
	    }
	    if(!CFile.isFileExist("pepbirthinfo@amlo")){
	       	CFile.build("pepbirthinfo@amlo");
	    }
	    if(!CFile.isFileExist("pepidnumber@amlo")){
	    	CFile.build("pepidnumber@amlo");
	    }
	    if(!CFile.isFileExist("peprelationship@amlo")){
	   	   	CFile.build("peprelationship@amlo");
	    }
		master=CFile.opens("pepmaster@amlo");
		name=CFile.opens("pepname@amlo");
		birthinfo=CFile.opens("pepbirthinfo@amlo");
		idnumber=CFile.opens("pepidnumber@amlo");
		relationship=CFile.opens("peprelationship@amlo");
		open=true;
	}
	
	public void closeFile()throws Exception{
		if(!open){
			return;
		}
		master.close();
		name.close();
		birthinfo.close();
		idnumber.close();
		relationship.close();
		open=false;
	}
	
	/**
	 * aParam holds the first name, surname and id number, in that order. A name match takes
	 * priority, and the id number is searched only when the name finds nothing. If neither finds
	 * anything, a localized exception is thrown. Otherwise all rows for the entity and the names
	 * of its associates are loaded. The files are opened here but not closed.
	 */
	public PepListDetail searchPepList(String[] aParam)throws Exception{
		openFile();
		PepListDetail pepdetail=new PepListDetail();
		Rpepmaster alMaster=Rpepmaster.newInstance();
		ArrayList<Rpepname>alName=new ArrayList<Rpepname>();
		ArrayList<Rpepbirthinfo>alBirth=new ArrayList<Rpepbirthinfo>();
		ArrayList<Rpepidnumber>alIdnumber=new ArrayList<Rpepidnumber>();
		ArrayList<Rpeprelationship>alRelation=new ArrayList<Rpeprelationship>();
		ArrayList<Rpepname>alRelationName=new ArrayList<Rpepname>();
						
		String sEntity="";
		sEntity=searchPeplistByName(aParam[0].trim(),aParam[1].trim());
		sEntity=searchPeplistByIdNo(aParam[2],sEntity);
		if(sEntity.trim().length()==0){
			throw new Exception(M.stou("ไม่พบข้อมูลที่กำหนดค้นหา"));
		}
		alMaster=searchPepMaster(sEntity);
		alName=searchPepName(sEntity);
		alIdnumber=searchPepIdNumber(sEntity);
		alBirth=searchPepBirthInfo(sEntity);
		alRelation=searchPepRelation(sEntity);
		alRelationName=searchPepRelationName(alRelation);
		pepdetail.setMaster(alMaster);
		pepdetail.setName(alName);
		pepdetail.setBirthInfo(alBirth);
		pepdetail.setIdnumber(alIdnumber);
		pepdetail.setRelation(alRelation);
		pepdetail.setRelationName(alRelationName);
		return pepdetail;
	}

	/**
	 * Uses index 1, which this scan treats as keyed by surname. It walks every row with that exact
	 * surname and takes the entityID of the first row whose trimmed first name matches. On a
	 * second match it returns that first entity at once. A blank first name or surname yields an
	 * empty string.
	 */
	public String searchPeplistByName(String firstName,String surName)throws Exception{
		name.start(1);
		boolean w;
		String sEntity="";
		if(surName.trim().length()==0||firstName.trim().length()==0){
			return sEntity;
		}
		w=name.equalGreat(surName);
		while (w) {
		   	if(!surName.equals(name.get("surName").trim())){
		   		break;
		   	}
			if(name.get("firstName").trim().equals(firstName)){
				if(sEntity.trim().length()>0){
					return sEntity;
				}else{
					sEntity=name.get("entityID");
				}
			}
			w=name.next();
		}
		return sEntity;
	}
	
	/**
	 * A non-empty entity from the name search is passed straight through. Otherwise index 1 is
	 * scanned by idValue, and each matching row overwrites sEntity, so with two rows for one id
	 * the later row's entity is returned. The scan is skipped for a blank id or one that M.itis
	 * reports against '0'.
	 */
	public String searchPeplistByIdNo(String idNo,String sEntity)throws Exception{
		idnumber.start(1);
		boolean w;
		boolean checkBoolean=false;
        if(sEntity.trim().length()>0){
        	return sEntity;
        }
        if(idNo.trim().length()==0||M.itis(idNo, '0')){
			return sEntity;
		}
		w=idnumber.equalGreat(idNo);
		while (w) {
		  	if(!idNo.equals(idnumber.get("idValue").trim())){
		   		break;
		   	}
			sEntity=idnumber.get("entityID");
			w=idnumber.next();
		 }
		return sEntity;
	}
			
	/**
	 * Returns an empty Rpepmaster rather than null when index 0 has no exact entity match.
	 */
	public Rpepmaster searchPepMaster(String sEntity)throws Exception{
		master.start(0);
		Rpepmaster rMaster=Rpepmaster.newInstance();
		if(master.equal(sEntity)){
			rMaster=RpepmasterRecord.getRpepmaster(master.copy());
		}
		return rMaster;
	}
	
	/**
	 * This and the next three methods share one pattern. They use index 0 keyed by entity,
	 * position at the first key not less than sEntity, and copy rows until the trimmed entityID
	 * differs.
	 */
	public ArrayList<Rpepname> searchPepName(String sEntity)throws Exception{
		name.start(0);
		ArrayList<Rpepname> alName=new ArrayList<Rpepname>();
		boolean w;
		w=name.equalGreat(sEntity);
		while(w){
	    	if(!sEntity.equals(name.get("entityID").trim())){
	    		break;
	    	}
	    	Rpepname rName=Rpepname.newInstance();
	    	rName=RpepnameRecord.getRpepname(name.copy());
	    	alName.add(rName);
		    w=name.next();
		}
		return alName;
	}
	
	public ArrayList<Rpepidnumber> searchPepIdNumber(String sEntity)throws Exception{
		idnumber.start(0);
		ArrayList<Rpepidnumber> alIdnumber=new ArrayList<Rpepidnumber>();
		boolean w;
		w=idnumber.equalGreat(sEntity);
		while(w){
	    	if(!sEntity.equals(idnumber.get("entityID").trim())){
	    		break;
	    	}
	    	Rpepidnumber rIdnumber=Rpepidnumber.newInstance();
	    	rIdnumber=RpepidnumberRecord.getRpepidnumber(idnumber.copy());
	    	alIdnumber.add(rIdnumber);
		    w=idnumber.next();
		}
		return alIdnumber;
	}
	
	public ArrayList<Rpepbirthinfo> searchPepBirthInfo(String sEntity)throws Exception{
		birthinfo.start(0);
		ArrayList<Rpepbirthinfo> alBirth=new ArrayList<Rpepbirthinfo>();
		boolean w;
		w=birthinfo.equalGreat(sEntity);
		while(w){
	    	if(!sEntity.equals(birthinfo.get("entityID").trim())){
	    		break;
	    	}
	    	Rpepbirthinfo rBirth=Rpepbirthinfo.newInstance();
	    	rBirth=RpepbirthinfoRecord.getRpepbirthinfo(birthinfo.copy());
	    	alBirth.add(rBirth);
		    w=birthinfo.next();
		}
		return alBirth;
	}
	
	public ArrayList<Rpeprelationship> searchPepRelation(String sEntity)throws Exception{
		relationship.start(0);
		ArrayList<Rpeprelationship> alRelation=new ArrayList<Rpeprelationship>();
		boolean w;
		w=relationship.equalGreat(sEntity);
		while(w){
	    	if(!sEntity.equals(relationship.get("entityID").trim())){
	    		break;
	    	}
	    	Rpeprelationship rRelation=Rpeprelationship.newInstance();
	    	rRelation=RpeprelationshipRecord.getRpeprelationship(relationship.copy());
	    	alRelation.add(rRelation);
		    w=relationship.next();
		}
		return alRelation;
	}
	
	/**
	 * Rebuilds each associate's entity ID by prefixing "DJ", the inverse of the substring(2) in
	 * checkRelationShip. It collects every name row of each associate into one list. Associates
	 * with no name rows add nothing.
	 */
	public ArrayList<Rpepname> searchPepRelationName(ArrayList<Rpeprelationship> alRelation)throws Exception{
		name.start(0);
		ArrayList<Rpepname> alName=new ArrayList<Rpepname>();
		boolean w;
		for(int x=0;x<alRelation.size();x++){
			Rpeprelationship rRelation=alRelation.get(x);
			String sEntity=("DJ"+rRelation.getAssociateEntity()).trim();
			w=name.equalGreat(sEntity);
			while(w){
		    	if(!sEntity.equals(name.get("entityID").trim())){
		    		break;
		    	}
		    	Rpepname rName=Rpepname.newInstance();
		    	rName=RpepnameRecord.getRpepname(name.copy());
		    	alName.add(rName);
			    w=name.next();
			}
		}	
		return alName;
	}
	
	/**
	 * The id check runs first and the name check only as a fallback when it finds nothing. Both
	 * are skipped for blank inputs. The files are closed before returning, so each call reopens
	 * them.
	 */
	public boolean checkPeplist(String[] aParam)throws Exception{
		openFile();
		boolean resule=false;
		if(aParam[2].trim().length()!=0&&!M.itis(aParam[2], '0')){
			   resule=checkPeplistByIdNo(aParam[2]);
		}
		if(!resule&&aParam[0].trim().length()!=0&&aParam[1].trim().length()!=0){
		      resule=checkPeplistByName(aParam[0],aParam[1]);
		}
		closeFile();
		return resule;
	}
	
	/**
	 * For a row with a matching surname and first name, an RCA category counts only when
	 * checkRelationShip finds a qualifying relationship. A PEP category counts on its own. Any
	 * other category lets the scan continue to the next row with the same surname.
	 */
	public boolean checkPeplistByName(String firstName,String surName)throws Exception{
	    name.start(1);
		boolean w;
		boolean checkBoolean=false;
		w=name.equalGreat(surName);
		while (w) {
		   	if(!surName.equals(name.get("surName").trim())){
		   		break;
		   	}
			if(name.get("firstName").trim().equals(firstName)){
				if(name.get("category").trim().toUpperCase().indexOf("RCA")>=0){
					if(checkRelationShip(name.get("entityID"))){
					    return true;
					}
				}
				if(name.get("category").trim().toUpperCase().indexOf("PEP")>=0){
					return true;
				}
			}
			w=name.next();
		 }
		return checkBoolean;
	}
	
	/**
	 * For each id-index row with this idValue, walks the name rows of that row's entity using
	 * index 0. It applies the same RCA/PEP rule as checkPeplistByName and returns true at the
	 * first hit.
	 */
	public boolean checkPeplistByIdNo(String idNo)throws Exception{
		idnumber.start(1);
		name.start(0);
		boolean w;
		boolean ww;
		boolean checkBoolean=false;
		w=idnumber.equalGreat(idNo);
		while (w) {
		   	if(!idNo.equals(idnumber.get("idValue").trim())){
		   		break;
		   	}
			ww=name.equalGreat(idnumber.get("entityID"));
			while (ww) {
			   	if(!idnumber.get("entityID").equals(name.get("entityID"))){
			   		break;
			   	}
			   	if(name.get("category").trim().toUpperCase().indexOf("RCA")>=0){
			   		if(checkRelationShip(name.get("entityID"))){
					    return true;
			    }
			 }
			 if(name.get("category").trim().toUpperCase().indexOf("PEP")>=0){
				    return true;
			 }
			 ww=name.next();
			}
			w=idnumber.next();
		}
		return checkBoolean;
	}
	
	/**
	 * Index 1 is keyed by associateEntity, so this finds rows where the given entity appears as
	 * the associate. It returns true at the first row whose trimmed, upper-cased type is one of
	 * the fifteen listed. Other types keep the scan going.
	 */
	public boolean checkRelationShip(String entityID)throws Exception{
		relationship.start(1);
		//relation ship : 1 FATHER,2 MOTHER,3 SON,4 DAUGHTER,5 HUSBAND,6 WIFE,7 STEP-SON,8 STEP-DAUGHTER,9 STEPFATHER, 10 STEPMOTHER
		//11 BUSINESS ASSOCIATE,12 COLLEAGUE,13 CHILD, 14 UNMARRIED PARTNER,15 SAME-SEX SPOUSE
		// associateEntity is stored without the two-character entity ID prefix
		String associateEntity=entityID.substring(2);
		boolean w;
		boolean checkBoolean=false;
		w=relationship.equal(associateEntity);
		while (w) {
		   	if(!associateEntity.equals(relationship.get("associateEntity"))){
		   		break;
		   	}
		   	if(relationship.get("relationshipType").trim().toUpperCase().equals("FATHER")){
		   		return true;
		   	}else if(relationship.get("relationshipType").trim().toUpperCase().equals("MOTHER")){
				return true;
			}else if(relationship.get("relationshipType").trim().toUpperCase().equals("SON")){
				return true;
			}else if(relationship.get("relationshipType").trim().toUpperCase().equals("DAUGHTER")){
				return true;
			}else if(relationship.get("relationshipType").trim().toUpperCase().equals("HUSBAND")){
				return true;
			}else if(relationship.get("relationshipType").trim().toUpperCase().equals("WIFE")){
				return true;
			}else if(relationship.get("relationshipType").trim().toUpperCase().equals("STEP-SON")){
				return true;
			}else if(relationship.get("relationshipType").trim().toUpperCase().equals("STEP-DAUGHTER")){
				return true;
			}else if(relationship.get("relationshipType").trim().toUpperCase().equals("STEPFATHER")){
				return true;
			}else if(relationship.get("relationshipType").trim().toUpperCase().equals("STEPMOTHER")){
				return true;
			}else if(relationship.get("relationshipType").trim().toUpperCase().equals("BUSINESS ASSOCIATE")){
				return true;
			}else if(relationship.get("relationshipType").trim().toUpperCase().equals("COLLEAGUE")){
				return true;
			}else if(relationship.get("relationshipType").trim().toUpperCase().equals("CHILD")){
				return true;
			}else if(relationship.get("relationshipType").trim().toUpperCase().equals("UNMARRIED PARTNER")){
				return true;
			}else if(relationship.get("relationshipType").trim().toUpperCase().equals("SAME-SEX SPOUSE")){
				return true;
			}
			w=relationship.next();
		}
		return checkBoolean;
	}
	
	/**
	 * Files are read in the order getListFileName gives, so master rows exist before dependent
	 * rows are checked against them. Name rows are loaded before id numbers, so checkCategory can
	 * see categories. The loop sleeps one second after every 1000 records. Rows whose field count
	 * differs from the header are skipped.
	 */
	public void addDetailFile()throws Exception{
		openFile();
		String[] aFileName=getListFileName();
		for(int x=0;x<aFileName.length;x++){
			    String fileName="/logfile/underwrite/peplist/"+aFileName[x].trim();
			    String check=getFile(fileName);
			    
			    if(check!=null){
				    System.out.println("start csvfile : "+M.systime());
					String str=setCSVFormat(fileName);
					parser = CSVParser.parse(str,format);
					updateID=new UpdateDataRiskScoreByIdNo();
			    	System.out.println("end csvfile : "+M.systime());
				    System.out.println("====================================== "+fileName);
				    int count=0;
				    int sleep=0;
				    for(CSVRecord csvFile : parser){
				    	if(sleep==1000){
				    		sleep=0;
				    		Thread.sleep(1000);
				    	}
				    	if(csvFile.size()!=headerCheck.length){
				    		continue;
				    	}
				    	// The leading character of getFile's code picks the add method. File names
				    	// that getFile maps to null never reach here.
				    	if(check.charAt(0)=='1'){
				    		addNameFile(csvFile);
				    	}else if(check.charAt(0)=='2'){
				    		addIdNumberFile(csvFile);
				    	}else if(check.charAt(0)=='3'){
				    		addBirthInfoFile(csvFile);
				    	}else if(check.charAt(0)=='4'){
				    		addMasterFile(csvFile);
				    	}else if(check.charAt(0)=='5'){
				    		addRelationshipFile(csvFile);
				    	}
				    	System.out.println("ENTITY_ID : "+csvFile.get("ENTITY_ID"));
				    	count++;
				    	sleep++;
				    }
				    System.out.println("====================================== "+count);
			    }
		}
		closeFile();
	}
	
	/**
	 * Skips the row when its entity is not in the master file, or when a row already exists under
	 * the key formed from entity ID and SYS_ID, each space-filled by TextUtility.fillString to ten
	 * characters.
	 */
	public void addNameFile(CSVRecord csvFile)throws Exception{
		if(!master.equal(csvFile.get("ENTITY_ID"))){
			return;
	    }
		
		String entityID=TextUtility.fillString(csvFile.get("ENTITY_ID"), 10, false);
		String sSysID=TextUtility.fillString(csvFile.get("SYS_ID"), 10, false);
		String s=entityID+sSysID;
		if(name.equal(s)){
			System.out.println("not name insert : "+s);
			return;
		}
	
		name.set("entityID",csvFile.get("ENTITY_ID"));
		name.set("sysID",csvFile.get("SYS_ID"));
		name.set("nameType",csvFile.get("NAME_TYPE"));
		name.set("firstName",csvFile.get("FIRST_NAME"));
		name.set("middleName",csvFile.get("MIDDLE_NAME"));
		name.set("surName",csvFile.get("SURNAME"));
		name.set("suffix",csvFile.get("SUFFIX"));
		name.set("category",csvFile.get("CATEGORY"));
		name.set("infoSource",csvFile.get("INFO_SOURCE"));
		name.set("batchDate",getBatchDate(csvFile.get("BATCH_DATE")));
		name.set("tranDate",DateInfo.sysDate());
		if(!name.insert()){
			throw new Exception("insert name fail : "+name.lastError());
		}
		
		
		if(csvFile.get("ORIGINAL_SCRIPT_NAME").trim().length()<=0){
			return;
		}
		
		// A second name row is built from ORIGINAL_SCRIPT_NAME when it has at least two
		// space-separated parts. For "A B C", the first name is "A" and the surname "B C".
		String[] original=csvFile.get("ORIGINAL_SCRIPT_NAME").split(" ");
		if(original.length<=1){
			return;
		}
		
		String fName=original[0].trim();
		String lName="";
		for(int n=1;n<original.length;n++){
			lName=lName+original[n]+" ";
		}

		
		// The extra row is added only when the script name starts with a character in
		// MessageText.thaiAlphabet or one that TextUtility.isVowel accepts. Its sysID is "SQ" plus
		// SYS_ID cut to ten characters, which keeps it apart from the plain row's key.
		if(MessageText.thaiAlphabet.indexOf(csvFile.get("ORIGINAL_SCRIPT_NAME").charAt(0))>=0||TextUtility.isVowel(csvFile.get("ORIGINAL_SCRIPT_NAME").substring(0,1))){

			String sysID=("SQ"+csvFile.get("SYS_ID")).trim();
			if(sysID.length()>10){
				sysID=sysID.substring(0,10);
			}
			name.set("entityID",csvFile.get("ENTITY_ID"));
			name.set("sysID",sysID);
			name.set("nameType",csvFile.get("NAME_TYPE"));
			name.set("firstName",fName.trim());
			name.set("middleName","");
			name.set("surName",lName.trim());
			name.set("suffix","");
			name.set("category",csvFile.get("CATEGORY"));
			name.set("infoSource",csvFile.get("INFO_SOURCE"));
			name.set("batchDate",getBatchDate(csvFile.get("BATCH_DATE")));
			name.set("tranDate",DateInfo.sysDate());
		   name.insert();
		}
		
	}
	
	/**
	 * After inserting, updateRiskScoreByString is called with "L" only when the cleaned id has 13
	 * characters, the entity has no RCA name row, and ID_TYPE starts with NATIONAL or PASSPORT.
	 */
	public void addIdNumberFile(CSVRecord csvFile)throws Exception{
		if(!master.equal(csvFile.get("ENTITY_ID"))){
			return;
	    }
		
		String entityID=TextUtility.fillString(csvFile.get("ENTITY_ID"), 10, false);
		String sSysID=TextUtility.fillString(csvFile.get("SYS_ID"), 10, false);
		String s=entityID+sSysID;
		if(idnumber.equal(s)){
			System.out.println("not idnumber insert : "+s);
			return;
		}
		
		
		String idNo=getIdValue(csvFile.get("ID_VALUE"));
		idnumber.set("entityID",csvFile.get("ENTITY_ID"));
		idnumber.set("sysID",csvFile.get("SYS_ID"));
		idnumber.set("idType",csvFile.get("ID_TYPE"));
		idnumber.set("idValue",idNo);
		idnumber.set("infoSource",csvFile.get("INFO_SOURCE"));
		idnumber.set("batchDate",getBatchDate(csvFile.get("BATCH_DATE")));
		idnumber.set("tranDate",DateInfo.sysDate());
		if(!idnumber.insert()){
			throw new Exception("insert idnumber fail : "+idnumber.lastError());
		}

		if(idNo.trim().length()!=13){
			return;
		}else if(checkCategory(csvFile.get("ENTITY_ID"))){
			return;
		}
		
		if(csvFile.get("ID_TYPE").toUpperCase().startsWith("NATIONAL")){
			updateID.updateRiskScoreByString(idNo.trim(), "L");
		}else if(csvFile.get("ID_TYPE").toUpperCase().startsWith("PASSPORT")){
			updateID.updateRiskScoreByString(idNo.trim(), "L");
		}
		
	}
	
	/**
	 * Unlike the other add methods, this one has no duplicate-key probe and ignores the insert
	 * result.
	 */
	public void addBirthInfoFile(CSVRecord csvFile)throws Exception{
		if(!master.equal(csvFile.get("ENTITY_ID"))){
			return;
	    }
				
		birthinfo.set("entityID",csvFile.get("ENTITY_ID"));
		birthinfo.set("sysID",csvFile.get("SYS_ID"));
		birthinfo.set("birthinfoDate",csvFile.get("BIRTHINFO_DATE"));
		birthinfo.set("birthinfoCountry",csvFile.get("BIRTHINFO_COUNTRY"));
		birthinfo.set("batchDate",getBatchDate(csvFile.get("BATCH_DATE")));
		birthinfo.set("tranDate",DateInfo.sysDate());
		birthinfo.insert();
	}
	
	/**
	 * Only PERSON entities are stored. For DEL, deleteAllFile returns false, so the entity's rows
	 * are removed and nothing is re-inserted. CHG removes the rows and then re-inserts the master
	 * row. Any other action inserts directly.
	 */
	public void addMasterFile(CSVRecord csvFile)throws Exception{
		if(!csvFile.get("ENTITY_TYPE").toUpperCase().startsWith("PERSON")){
			return;
		}
		
		System.out.println(csvFile.get("ENTITY_TYPE")+" "+csvFile.get("ACTION"));
		boolean addBoolean=true;
		if(csvFile.get("ACTION").toUpperCase().startsWith("DEL")){
			addBoolean=deleteAllFile(false,csvFile.get("ENTITY_ID"));
		}else if(csvFile.get("ACTION").toUpperCase().startsWith("CHG")){
			addBoolean=deleteAllFile(true,csvFile.get("ENTITY_ID"));
		}
		if(!addBoolean){
			return;
		}
		master.set("entityID",csvFile.get("ENTITY_ID"));
		master.set("infoSource",csvFile.get("INFO_SOURCE"));
		master.set("gender",csvFile.get("GENDER"));
		master.set("activeStatus",csvFile.get("ACTIVE_STATUS"));
		master.set("batchDate",getBatchDate(csvFile.get("BATCH_DATE")));
		master.set("action",csvFile.get("ACTION"));
		master.set("lastUpdateDate",csvFile.get("LAST_UPDATE_DATE"));
		master.set("tranDate",DateInfo.sysDate()); 
	    master.insert();
	}
	
	public void addRelationshipFile(CSVRecord csvFile)throws Exception{
		if(!master.equal(csvFile.get("ENTITY_ID"))){
			return;
	    }
		
		String entityID=TextUtility.fillString(csvFile.get("ENTITY_ID"), 10, false);
		String sSysID=TextUtility.fillString(csvFile.get("SYS_ID"), 10, false);
		String s=entityID+sSysID;
		if(relationship.equal(s)){
			System.out.println("not relationship insert : "+s);
			return;
		}

		
		
		relationship.set("entityID",csvFile.get("ENTITY_ID"));
		relationship.set("sysID",csvFile.get("SYS_ID"));
		relationship.set("associateEntity",csvFile.get("ASSOCIATE_ENTITY"));
		relationship.set("relationshipType",csvFile.get("RELATIONSHIP_TYPE"));
		relationship.set("batchDate",getBatchDate(csvFile.get("BATCH_DATE")));
		relationship.set("tranDate",DateInfo.sysDate());
		if(!relationship.insert()){
			throw new Exception("insert relationship fail : "+relationship.lastError());
		}
	}
	
	/**
	 * Deletes, in each of the five files, the rows from the first key not less than entityID while
	 * the untrimmed entityID still equals it. The return value simply echoes move and decides
	 * whether addMasterFile re-inserts.
	 */
	public boolean deleteAllFile(boolean move,String entityID)throws Exception{
		boolean w;
		w=master.equalGreat(entityID);
		while(w){
			if(!entityID.equals(master.get("entityID"))){
				break;
	    	}
			master.delete();
		 w=master.next();
	    }
		w=name.equalGreat(entityID);
		while(w){
			if(!entityID.equals(name.get("entityID"))){
				break;
	    	}
			name.delete();
		 w=name.next();
	    }
		w=idnumber.equalGreat(entityID);
		while(w){
			if(!entityID.equals(idnumber.get("entityID"))){
				break;
	    	}
			idnumber.delete();
		 w=idnumber.next();
	    }
		w=birthinfo.equalGreat(entityID);
		while(w){
			if(!entityID.equals(birthinfo.get("entityID"))){
				break;
	    	}
			birthinfo.delete();
		 w=birthinfo.next();
	    }
		w=relationship.equalGreat(entityID);
		while(w){
			if(!entityID.equals(relationship.get("entityID"))){
				break;
	    	}
			relationship.delete();
		 w=relationship.next();
	    }
		return move;
	}
	
	/**
	 * Returns true at the first RCA-category name row of the entity. It returns false once the
	 * scan leaves the entity or runs out of rows.
	 */
	public boolean checkCategory(String entityID)throws Exception{
		name.start(0);
		boolean w;
		w=name.equalGreat(entityID);
		while(w){
			if(!entityID.equals(name.get("entityID"))){
				return false;
	    	}
			if(name.get("category").toUpperCase().indexOf("RCA")>=0){
				return true;
			}
			w=name.next();
	    }
		return false;
	}
	/**
	 * Builds the order as master files, then name files, then the rest, all joined with "!" and
	 * split again. A file name counts as master or name only when the word appears after its first
	 * character. When there are no master or name files, empty entries appear, and getFile maps
	 * those to null, so they are skipped.
	 */
	public String[] getListFileName()throws Exception{
		File  file  = new File("/logfile/underwrite/peplist/"); 
		String[] arr = file.list();
		String str="";
		String sMaster="";
		String sName="";
		for(int x=0;x<arr.length;x++){
			if(arr[x].toUpperCase().indexOf("MASTER")>0){
				if(sMaster.trim().length()==0){
					sMaster=arr[x];
				}else{
					sMaster=sMaster+"!"+arr[x];
				}
			}else if(arr[x].toUpperCase().indexOf("NAME")>0){
				if(sName.trim().length()==0){
					sName=arr[x];
				}else{
					sName=sName+"!"+arr[x];
				}
			}else{
		       str=str+"!"+arr[x];
			}
		}
		if(str.trim().length()>0){
			str=str.substring(1);
		}
		str=sMaster+"!"+sName+"!"+str;
		arr=str.split("!");
		for(int x=0;x<arr.length;x++){
			System.out.println(arr[x]);
		}  
		return arr;
	}
	
	/**
	 * Checks run in a fixed order: NAME, IDNUMBER, BIRTHINFO, MASTER, RELATIONSHIP. A file name
	 * containing NAME is therefore treated as a name file even if it also contains a later word.
	 */
	public String getFile(String fileName)throws Exception{
		String file=fileName.substring(fileName.lastIndexOf("/")+1);
		if(file.toUpperCase().indexOf("NAME")>=0){
			return "1";
		}else if(file.toUpperCase().indexOf("IDNUMBER")>=0){
			return "2";
		}else if(file.toUpperCase().indexOf("BIRTHINFO")>=0){
			return "3";
		}else if(file.toUpperCase().indexOf("MASTER")>=0){
			return "4";
		}else if(file.toUpperCase().indexOf("RELATIONSHIP")>=0){
			return "5";
		}else{
			return null;
		}
	}
	
	/**
	 * Keeps only letters A-Z in either case, plus characters that M.numeric accepts, and drops
	 * separators. If M.numeric accepts digits, "1-2345-67890-12-3" becomes the 13-character
	 * "1234567890123".
	 */
	public String getIdValue(String sTxt)throws Exception{
		String idNo="";
		String character="ABCDEFGHIJKLMNOPQRSTUVWXYZ";
		for(int x=0;x<sTxt.length();x++){
			String sChar=sTxt.substring(x,x+1);
			if(character.indexOf(sChar.toUpperCase())>=0){
				idNo=idNo+sChar;
			}else if(M.numeric(sChar)){
				idNo=idNo+sChar;
			}
		}
		return idNo;
	}
	
	/**
	 * A value whose trimmed length is 8 is returned unchanged. Otherwise the last eight characters
	 * are taken, so "XX12345678" gives "12345678". A shorter value gives a negative index and
	 * throws.
	 */
	public String getBatchDate(String batchDate)throws Exception{
		if(batchDate.trim().length()==8){
			return batchDate;
		}
		batchDate=batchDate.substring(batchDate.trim().length()-8);
		return batchDate;
	}
	
	/**
	 * Reads the whole file into a UTF-8 string and splits the first line on commas to get the
	 * header. Each name is stripped of characters outside the ASCII printable class, such as a
	 * trailing carriage return. The header is returned without its first line and is passed to
	 * withHeader instead. A file with no newline makes the substring throw.
	 */
	public String setCSVFormat(String fileName) throws Exception {
        FileInputStream fin = new FileInputStream(fileName);
        byte b[]=new byte[fin.available()];
        fin.read(b);
        String str=new String(b,"UTF-8");
        int idx=str.indexOf("\n");
        String[] head=str.substring(0,idx).split(",");
        for(int x=0;x<head.length;x++){
        	head[x]=head[x].replaceAll("[^\\p{Print}]", "");
        }
        for(int x=0;x<head.length;x++){
        	System.out.println("["+head[x]+"]");
        }
        headerCheck=head;
        str=str.substring( idx+1 );
        format= CSVFormat.EXCEL
					          .withDelimiter(',')//ตัดจุลภาค
					          .withEscape('\\')
					          .withHeader(head)
					          .withIgnoreEmptyLines(true)
					          .withIgnoreSurroundingSpaces(true)
					          .withQuote('"')
					          .withRecordSeparator("\n")
					          .withAllowMissingColumnNames(true)
					          .withSkipHeaderRecord(false);
        return str;
	}
	

	/**
	 * Runs one full load and exits with status 0 on success or 1 after printing the exception
	 * message.
	 */
	public static void main(String[] args) {
		try{
			System.out.println("start : "+M.systime());
			AddDetailPeplist add=new AddDetailPeplist();
			add.addDetailFile();
		    System.out.println("end : "+M.systime());
		    System.exit(0);
		}catch(Exception e){
			  System.out.println("Error : "+e.getMessage());
		      System.exit(1);
		}

	}

}
