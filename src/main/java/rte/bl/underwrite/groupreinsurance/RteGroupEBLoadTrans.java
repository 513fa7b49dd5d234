package rte.bl.underwrite.groupreinsurance;

import common.datarequest.HeadtableData;

import insure.Insure;

import java.util.ArrayList;

import layout.bean.reinsurance.Glife_allpersonBean;
import layout.bean.reinsurance.Glife_allpersonRecord;
import layout.bean.reinsurance.Glife_alterBean;
import layout.bean.reinsurance.Glife_alterRecord;
import layout.bean.reinsurance.Glife_claimBean;
import layout.bean.reinsurance.Glife_facultativeBean;
import layout.bean.reinsurance.Glife_processBean;
import layout.bean.reinsurance.Glife_processRecord;
import layout.bean.reinsurance.Glife_reinsBean;
import layout.bean.reinsurance.Glife_reinsRecord;

import manit.Layout;
import manit.M;
import manit.Record;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.GroupLifeData;
import rte.bl.underwrite.datarequest.ReinsuranceData;
import rte.bl.underwrite.servicerequest.external.GroupLifeService;

import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.GroupReins;

public class RteGroupEBLoadTrans extends MrteUsr {
	
	GroupLifeService glifeService;
	GroupLifeData glifeData;
	ReinsuranceData reinsData;
	HeadtableData htData;
	
	ArrayList<String[]> oldNameList;
	ArrayList<String> oldpersonidList;
	
	String yyyymmAD = "000000";
	String yyyymmBE = "000000";
	
	String policyNo = "";
	String policyYear = "";
	String endorseNo = "";
	String cardCode = "";
	String startDate = "00000000";
	String endDate = "00000000";
	String effDate = "00000000";
	String expDate = "00000000";
	String paymode = "";
	String instalseq = "";
	String seqTrans = "";
	String benefitPlan = "";
	String person_id = "";
	String person_type = "";
	String firstname = "";
	String lastname = "";
	String sex = "";
	String birthdate = "00000000";
	String groupno = "000";       //ngroupno 
	String id_no = "";
	String reins_no = "";
	String occ_class = "";
	
	Glife_allpersonBean allperson;
	                                                                                                                           
	public boolean paramOK(Object p) {
		if (p instanceof String)
			return true;
		return false;
	}
	
	@Override
	public Object result(Object p) throws Exception {
		//p = yyyymmAD
		yyyymmAD = (String)p;
		yyyymmBE = DateInfo.toBE(yyyymmAD);
		System.out.println("========>> RteGroupEBLoadTrans : START "+yyyymmAD+" : "+yyyymmBE);
		
		glifeService = new GroupLifeService();
		reinsData = new ReinsuranceData();
		glifeData = new GroupLifeData();
		htData = new HeadtableData();
		
		ArrayList<Object[]> endList = glifeService.loadReins(new Object[]{"loadReins", yyyymmBE});
		
		System.out.println("--- endList size = "+endList.size());
		
		loadNBRN(endList);
		loadALT(endList);
		checkCancelEndorse(endList);
		loadClaim();
		updateRC();
        updaateProcess(yyyymmAD);
		
		return true;
	}
	
	public void loadNBRN(ArrayList<Object[]> endList) throws Exception {
		System.out.println("--- loadNBRN");
		
		XTempList xtmpEndorse = null;    //Record-Endorse
		XTempList xtmpEndetail = null;   //Record-Endetail
		XTempList xtmpT = null;
		XTempList xtmpReinsEnd = null;   //Record-Reins-Endorse
		
		for (Object[] o : endList) {
			
			xtmpEndorse = (XTempList)o[0];
			xtmpEndetail = (XTempList)o[1];
			xtmpT = (XTempList)o[2];
			xtmpReinsEnd = (XTempList)o[3];
			
			System.out.println("--- xtmpEndorse size = "+xtmpEndorse.recordSize());
			System.out.println("--- xtmpEndetail size = "+xtmpEndetail.recordSize());
			System.out.println("--- xtmpT size = "+xtmpT.recordSize());
			System.out.println("--- xtmpReinsEnd size = "+xtmpReinsEnd.recordSize());
			
			//NBRN#########################################################################################################################
			if (!(xtmpEndorse.first() && (xtmpEndorse.get("endors_ptype").equals("0")||xtmpEndorse.get("endors_ptype").equals("1"))))
				continue;
			
			Record rEndorse = getRecord(xtmpEndorse);
			
			System.out.println("--- STEP : 1 : endors_ptype = "+xtmpEndorse.get("endors_ptype"));
			
			policyNo = xtmpEndorse.get("polno");
			policyYear = xtmpEndorse.get("polyear");
			endorseNo = xtmpEndorse.get("endorsno");
			occ_class = getOccClass(policyNo);
			
			XTempList xtmpInsured = glifeData.selectInsuredByPolyear(policyNo,policyYear);
			
			System.out.println("--- xtmpInsured size = "+xtmpInsured.recordSize());
			
			if (xtmpInsured.first()) {
				
				System.out.println("--- STEP : 2");
				
				paymode = xtmpInsured.get("paymode");
				instalseq = xtmpInsured.get("instalseq");
				effDate = dateOK(xtmpInsured.get("effdate"));
				expDate = dateOK(xtmpInsured.get("expdate"));
				
				for (boolean can=xtmpEndetail.first();can;can=xtmpEndetail.next()) {
				
					groupno = xtmpEndetail.get("ngroupno");
				    person_id = xtmpEndetail.get("personid");
				    person_type = xtmpEndetail.get("person_type").trim();
				    firstname = xtmpEndetail.get("fname").trim();
				    lastname = xtmpEndetail.get("lname").trim();
				    sex = xtmpEndetail.get("sex");
				    startDate = "00000000";
				    endDate = "00000000";
				    id_no = "";
				    
				    System.out.println("--- STEP : 3 : Endetail : person_id = "+person_id+" "+person_type+" "+firstname+" "+lastname);
				    
				    if (xtmpEndorse.get("endors_ptype").equals("0")) {
				    	cardCode = "NB";
				    	if(haveReins(policyNo,person_id,person_type))
				    		cardCode = "RN";
						startDate = dateOK(xtmpEndetail.get("effdate"));
						endDate = GroupReins.getEnddate(paymode,startDate,effDate,expDate)[1];
				    }
				    else if (xtmpEndorse.get("endors_ptype").equals("1")) {
				    	cardCode = "NE";
				    	startDate = dateOK(xtmpEndetail.get("effdate"));
						endDate = dateOK(xtmpEndetail.get("expdate"));
				    }
				    else
				    	continue;
				    
				    //1. look the person up in Glife_allperson
					//2. if not found, insert into Glife_allperson
					//3. insert Glife_reins when there is a reinsured amount
				    
				    birthdate = getBirthdate(policyNo,person_id,person_type);
				    
				    System.out.println("--- STEP : 4 : Endetail : birthdate = "+birthdate+" ("+toAD(birthdate)+")");

						Record rEndetail = getRecord(xtmpEndetail);
						
						System.out.println("--- endorseNo = "+endorseNo+" : policyNo = "+policyNo+" : policyYear = "+policyYear);
					    				
						XTempList xtmpCitizen = glifeData.selectCitizenidByPersonType(policyNo,person_id,person_type);
						
						System.out.println("--- xtmpCitizen size = "+xtmpCitizen.recordSize());
						
						if (xtmpCitizen.first()) {
							id_no = xtmpCitizen.get("referenceID");
							
							System.out.println("--- STEP : 5 : Endetail : id_no = "+id_no);
							
							XTempList xtmpAllPerson = reinsData.selectGlife_allpersonById_no(id_no);
							
							System.out.println("---(idNo) xtmpAllPerson size = "+xtmpAllPerson.recordSize());
							
							if (xtmpAllPerson.first()) {
								reins_no = xtmpAllPerson.get("reinsure_no");
								
								System.out.println("--- STEP : 6 : Endetail : reins_no = "+reins_no);
								
								xtmpAllPerson.addKey(new String[]{"reinsure_no","start_date","policy_no"});
								xtmpAllPerson.start(0);
								
								checkAllperson(rEndorse.copy(),rEndetail.copy(),xtmpAllPerson);
							}
							else {
								
								System.out.println("--- STEP : 7.1 : person_id = "+person_id+" "+person_type);
								
								insertAllperson(rEndorse.copy(),rEndetail.copy());
								
								System.out.println("--- STEP : 7.2 : Endetail : reins_no = "+reins_no);
							}
						}
						else {
							XTempList xtmpAllPerson = reinsData.selectGlife_allpersonByBirth_date(firstname,lastname,sex,toAD(birthdate));
							
							System.out.println("---(name) xtmpAllPerson size = "+xtmpAllPerson.recordSize());
							
							if (xtmpAllPerson.first()) {
								reins_no = xtmpAllPerson.get("reinsure_no");
								
								System.out.println("--- STEP : 8 : Endetail : reins_no = "+reins_no);
								
								xtmpAllPerson.addKey(new String[]{"reinsure_no","start_date","policy_no"});
								xtmpAllPerson.start(0);
								
								checkAllperson(rEndorse.copy(),rEndetail.copy(),xtmpAllPerson);
							}
							else {
								insertAllperson(rEndorse.copy(),rEndetail.copy());
								
								System.out.println("--- STEP : 9 : Endetail : reins_no = "+reins_no);
							}
						}
					
				}
			}
		}
	}
	
	String getOccClass(String polno) throws Exception {
		XTempList xtmpPolicy = glifeData.selectPolicyByPolno(policyNo);
		
		if (xtmpPolicy.first()) {
			if (xtmpPolicy.get("class").equals("A")) {
				return "1";
			}
			else if (xtmpPolicy.get("class").equals("B")) {
				return "2";
			}
			else if (xtmpPolicy.get("class").equals("C")) {
				return "3";
			}
			else if (xtmpPolicy.get("class").equals("D")) {
				return "4";
			}
		}
		
		return "";
	}
	
	String getBirthdate(String polno, String personId, String personType) throws Exception {
		XTempList xtmpG = glifeData.selectGNNNNNByPersonID(polno,personId);
		System.out.println("---(G"+policyNo+") xtmpG size = "+xtmpG.recordSize());
		
		for (boolean can=xtmpG.first();can;can=xtmpG.next()) {
			if (personType.equals(xtmpG.get("person_type").trim()))
				return dateOK(xtmpG.get("birthdate"));
		}
		
		XTempList xtmpN = glifeData.selectNNNNNNByPersonID(polno,personId);
		System.out.println("---(N"+policyNo+") xtmpN size = "+xtmpN.recordSize());
		
		for (boolean can=xtmpN.first();can;can=xtmpN.next()) {
			if (personType.equals(xtmpN.get("person_type").trim()))
				return dateOK(xtmpN.get("birthdate"));
		}
		
		return "00000000";
	}
	
	String[] getDetailPerson(String polno, String personId, String personType) throws Exception {
		XTempList xtmpG = glifeData.selectGNNNNNByPersonID(polno,personId);
		System.out.println("---(G"+policyNo+") xtmpG size = "+xtmpG.recordSize());
		
		for (boolean can=xtmpG.first();can;can=xtmpG.next()) {
			if (personType.equals(xtmpG.get("person_type").trim()))
				return new String[]{xtmpG.get("fname"), xtmpG.get("lname"), xtmpG.get("sex"), dateOK(xtmpG.get("birthdate"))};
		}
		
		XTempList xtmpN = glifeData.selectNNNNNNByPersonID(polno,personId);
		System.out.println("---(N"+policyNo+") xtmpN size = "+xtmpN.recordSize());
		
		for (boolean can=xtmpN.first();can;can=xtmpN.next()) {
			if (personType.equals(xtmpN.get("person_type").trim()))
				return new String[]{xtmpN.get("fname"), xtmpN.get("lname"), xtmpN.get("sex"), dateOK(xtmpN.get("birthdate"))};
		}
		
		return new String[]{"","","","00000000"};
	}
	
	public void checkAllperson(Record rEndorse, Record rEndtail, XTempList xtmpAllPerson) throws Exception {
		ArrayList<String[]> prevRetenList = new ArrayList(); //[0]benefit_type [1]retention_amt [2]reinsure_amt
		boolean isFound = false;
		
		for (boolean can=xtmpAllPerson.first();can;can=xtmpAllPerson.next()) {
			
			if (M.cmps(toAD(rEndtail.get("effdate")), xtmpAllPerson.get("end_date")) <= 0) {
				isFound = true;
				
				if (prevRetenList.size() <= 0) {
					prevRetenList.add(new String[]{xtmpAllPerson.get("benefit_type"),xtmpAllPerson.get("retention_amt"),xtmpAllPerson.get("reinsure_amt")});
				}
				else {
					boolean isFoundAgain = false;
					
					for (String[] s : prevRetenList) {
						if (s[0].equals(xtmpAllPerson.get("benefit_type"))) {
							isFoundAgain = true;
							
							s[1] = M.addnum(s[1],xtmpAllPerson.get("retention_amt"));
							s[2] = M.addnum(s[2],xtmpAllPerson.get("reinsure_amt"));
							
							prevRetenList.set(prevRetenList.indexOf(s),s);
						}
					}
					
					if (!isFoundAgain)
						prevRetenList.add(new String[]{xtmpAllPerson.get("benefit_type"),xtmpAllPerson.get("retention_amt"),xtmpAllPerson.get("reinsure_amt")});
				}
			}
		}
		
		if (!isFound)
			insertAllperson(rEndorse,rEndtail);
		else {
			System.out.println("== checkAllperson : "+rEndtail.get("endorsno")+" "+rEndtail.get("personid")+" "+rEndtail.get("person_type"));
			insertAllperson(rEndorse,rEndtail,prevRetenList);
		}
	}
	
	public void insertAllperson(Record rEndorse, Record rEndtail, ArrayList<String[]> prevRetenList) throws Exception {
		
		System.out.println(" == insertAllperson : prevRetenList size = "+prevRetenList.size());
		
		for (String[] strings : prevRetenList) {
			for (int i=0; i<strings.length; i++) {
				System.out.println("- strings["+i+"]"+strings[i]);
			}
			
			allperson = Glife_allpersonBean.newInstance();
			allperson.setPolicy_no(policyNo);
			allperson.setPolicy_year(policyYear);
			allperson.setBirth_date(toAD(birthdate));
			allperson.setId_no(id_no);
			allperson.setSex(rEndtail.get("sex"));
			allperson.setStart_date(toAD(rEndtail.get("effdate")));
			allperson.setEnd_date(toAD(rEndtail.get("expdate")));
			allperson.setPre_name(rEndtail.get("pname"));
			allperson.setFirst_name(rEndtail.get("fname"));
			allperson.setLast_name(rEndtail.get("lname"));
			allperson.setAge(Insure.getAge(birthdate,dateOK(rEndtail.get("effdate"))));
			allperson.setBenefit_type(strings[0]);
			allperson.setReinsure_no(reins_no);
			
			switch (strings[0]) {
			case "01" :
				allperson.setRetention_amt(GroupReins.calRetention(strings[1],rEndtail.get("nlifesum")));
				allperson.setSum_assure_amt(rEndtail.get("nlifesum"));
				break;
			case "02" :
				allperson.setRetention_amt(GroupReins.calRetention(strings[1],rEndtail.get("naccdsum")));
				allperson.setSum_assure_amt(rEndtail.get("naccdsum"));
				break;
			case "03" :
				allperson.setRetention_amt(GroupReins.calRetention(strings[1],rEndtail.get("ntpdisum")));
				allperson.setSum_assure_amt(rEndtail.get("ntpdisum"));
				break;
			case "04" :
				allperson.setRetention_amt(GroupReins.calRetention(strings[1],rEndtail.get("ncisum")));
				allperson.setSum_assure_amt(rEndtail.get("ncisum"));
				break;
			}
			
			allperson.setReinsure_amt(GroupReins.calReinsure(allperson.getSum_assure_amt(),allperson.getRetention_amt()));
			
			showRecord("step 2 insertAllperson",Glife_allpersonRecord.getRecord(allperson));
			
			reinsData.insertGlife_allperson(user,allperson);
			
			if (M.cmps(allperson.getReinsure_amt(), "0") > 0) {
				if ("CP|IS|CR".indexOf(cardCode) >= 0)
					cardCode = "NE";
				insertGlife_reins(rEndorse,rEndtail,allperson,strings[2],strings[1]);
			}
		}
	}
	
	public void insertAllperson(Record rEndorse, Record rEndetail) throws Exception {
		reins_no = reinsData.getGlife_allpersonRunningReinsure_no(user);
		
		String[] sums = {rEndetail.get("nlifesum"),rEndetail.get("naccdsum"),rEndetail.get("ntpdisum"),rEndetail.get("ncisum")};
		
		for (int i=0; i<sums.length; i++) {
			allperson = Glife_allpersonBean.newInstance();
			allperson.setPolicy_no(policyNo);
			allperson.setPolicy_year(policyYear);
			allperson.setBirth_date(toAD(birthdate));
			allperson.setId_no(id_no);
			allperson.setSex(rEndetail.get("sex"));
			allperson.setStart_date(toAD(rEndetail.get("effdate")));
			allperson.setEnd_date(toAD(rEndetail.get("expdate")));
			allperson.setPre_name(rEndetail.get("pname"));
			allperson.setFirst_name(rEndetail.get("fname"));
			allperson.setLast_name(rEndetail.get("lname"));
			allperson.setAge(Insure.getAge(birthdate,dateOK(startDate)));
			allperson.setBenefit_type(M.setlen(M.inc(M.itoc(i)), 2));
			allperson.setReinsure_no(reins_no);
			allperson.setRetention_amt(GroupReins.calRetention("0",sums[i]));
			allperson.setSum_assure_amt(sums[i]);
			allperson.setReinsure_amt(GroupReins.calReinsure(allperson.getSum_assure_amt(),allperson.getRetention_amt()));
			
			showRecord("step 1 insertAllperson",Glife_allpersonRecord.getRecord(allperson));
			
			reinsData.insertGlife_allperson(user,allperson);
			
			if (M.cmps(allperson.getReinsure_amt(), "0") > 0) {
				insertGlife_reins(rEndorse,rEndetail,allperson,"0","0");
			}
		}
	}
	
	//inserts the Glife_reins row of a single benefit type
	public void insertGlife_reins(Record rEndorse, Record rEndetail, Glife_allpersonBean bean, String prev_reinsure_amt, String prev_retention_amt) throws Exception {
		
		System.out.println("--- insertGlife_reins : "+rEndetail.get("endorsno")+" "+policyNo+" "+rEndetail.get("personid")+" "+rEndetail.get("person_type")+" "+cardCode);
				
			Glife_reinsBean reins = Glife_reinsBean.newInstance();
			reins.setYyyymm(yyyymmAD);
			reins.setEndorse_no(rEndetail.get("endorsno"));
			reins.setPolicy_no(policyNo);
			reins.setPerson_id(rEndetail.get("personid"));
			reins.setPerson_type(rEndetail.get("person_type"));
			reins.setPolicy_year(policyYear);
			reins.setReinsure_no(bean.getReinsure_no());
			reins.setCard_code(cardCode);
			reins.setStart_date(toAD(startDate));
			reins.setEnd_date(toAD(endDate));
			reins.setBenefit_plan(rEndetail.get("ngroupno"));
	
			XTempList xtmpGname = glifeData.selectGnameByGroupNo(policyNo,policyYear,groupno);
			if (xtmpGname.first()) {
				reins.setPa_type(xtmpGname.get("rider_mode"));
			}
	
			reins.setAccount_code(getAccountCode(policyNo,policyYear));
			reins.setReinsure_type(reins.getAccount_code().substring(3,4));
	
			String loading = getLoading(policyNo,policyYear,bean.getBenefit_type(),reins.getPa_type());
	
			reins.setReinsurer_code("SC");
			reins.setOcc_class(occ_class);
			reins.setBenefit_type(bean.getBenefit_type());
			reins.setPrev_reinsure_amt(prev_reinsure_amt);
			reins.setPrev_retention_amt(prev_retention_amt);
			reins.setSum_assure_amt(bean.getSum_assure_amt());
			reins.setRetention_amt(bean.getRetention_amt());
			reins.setReinsure_amt(bean.getReinsure_amt());
			String rate = GroupReins.getRate(reins.getAccount_code(),reins.getBenefit_type(),bean.getAge(),bean.getSex(),reins.getPa_type(),reins.getOcc_class());
			String[] premium = GroupReins.calBasicPremiumPeriod(reins.getReinsure_amt(),rate,effDate,expDate,startDate,endDate,loading);
			if (M.cmps(premium[0], "0") > 0) {
				reins.setBasic_premium1(M.multiply(premium[0],"-1",2));
			}
			if (M.cmps(premium[1], "0") > 0) {
				reins.setBasic_premium2(M.multiply(premium[1],"-1",2));
			}
				
			System.out.println("---- before insertGlife_reins : "+reins.getYyyymm()+" "+reins.getEndorse_no()+" "+reins.getPolicy_no()+" "+reins.getPerson_id()+" "+reins.getPerson_type()+" "+reins.getCard_code()+" "+reins.getBenefit_type());
			
			reinsData.insertGlife_reins(user,reins);
	}
	
	void checkForReins(Record rEndorse, Record rEndetail, XTempList xtmpReins, XTempList xtmpAlter) throws Exception {
		System.out.println("---- checkForReins : policyNo = "+policyNo+", policyYear = "+policyYear);
		
		String AlterdateCheck = "00000000";
		ArrayList<String[]> editList = new ArrayList(); //[0]benefit_type [1]prev_retention_amt [2]prev_reinsure_amt [3]sum_assure_amt [4]retention_amt [5]reinsure_amt
		boolean isFound = false;
		
		for (boolean can=xtmpAlter.equalLess(policyNo+policyYear+"99999999");can
												&& xtmpAlter.get("policy_no").equals(policyNo) 
												&& xtmpAlter.get("policy_year").equals(policyYear);
												can=xtmpAlter.previous()) {
			
			System.out.println("xtmpAlter ----- "+xtmpAlter.get("card_code")+" "+xtmpAlter.get("policy_no")+" "+xtmpAlter.get("policy_year")+" "+xtmpAlter.get("start_date")+" "+
					xtmpAlter.get("end_date")+" "+xtmpAlter.get("benefit_type")+" "+xtmpAlter.get("yyyymm")+" "+xtmpAlter.get("endorse_no"));
			
			if (M.cmps(AlterdateCheck, xtmpAlter.get("start_date")) < 0)
				AlterdateCheck = xtmpAlter.get("start_date");
			
			System.out.println("-- "+AlterdateCheck);
			
			if (M.cmps(AlterdateCheck, xtmpAlter.get("start_date")) <= 0) {
				isFound = true;
				
				editList.add(new String[]{	xtmpAlter.get("benefit_type"), xtmpAlter.get("prev_retention_amt"),
											xtmpAlter.get("prev_reinsure_amt"), xtmpAlter.get("new_sum_assure_amt"),
											xtmpAlter.get("new_retention_amt"), xtmpAlter.get("new_reinsure_amt")});
			}
		}
		
		if (!isFound) {
			for (boolean can=xtmpReins.equalLess(policyNo+policyYear+"99999999");can
					  				&& xtmpReins.get("policy_no").equals(policyNo) 
					  				&& xtmpReins.get("policy_year").equals(policyYear);
					  				can=xtmpReins.previous()) {
				
				System.out.println("xtmpReins ----- "+xtmpReins.get("card_code")+" "+xtmpReins.get("policy_no")+" "+xtmpReins.get("policy_year")+" "+xtmpReins.get("start_date")+" "+
						xtmpReins.get("end_date")+" "+xtmpReins.get("benefit_type")+" "+xtmpReins.get("yyyymm")+" "+xtmpReins.get("endorse_no"));
				
				if (M.cmps(AlterdateCheck, xtmpReins.get("start_date")) < 0)
					AlterdateCheck = xtmpReins.get("start_date");
				
				System.out.println("-- "+AlterdateCheck);
				
				if (M.cmps(AlterdateCheck, xtmpReins.get("start_date")) <= 0) {
					isFound = true;
					
					editList.add(new String[]{	xtmpReins.get("benefit_type"), xtmpReins.get("prev_retention_amt"),
												xtmpReins.get("prev_reinsure_amt"), xtmpReins.get("sum_assure_amt"),
												xtmpReins.get("retention_amt"), xtmpReins.get("reinsure_amt")});
				}
			}
		}
		
		if (isFound) {
			insertGlife_reins(rEndorse,rEndetail,editList);
		}
	}
	
	void insertGlife_reins(Record rEndorse, Record rEndetail, ArrayList<String[]> editList) throws Exception {
		
		for (String[] strings : editList) {
			
			Glife_reinsBean reins = Glife_reinsBean.newInstance();
			reins.setYyyymm(yyyymmAD);
			reins.setEndorse_no(rEndetail.get("endorsno"));
			reins.setPolicy_no(policyNo);
			reins.setPerson_id(rEndetail.get("personid"));
			reins.setPerson_type(rEndetail.get("person_type"));
			reins.setPolicy_year(policyYear);
			reins.setReinsure_no(reins_no);
			reins.setCard_code(cardCode);
			reins.setStart_date(toAD(startDate));
			reins.setEnd_date(toAD(endDate));
			reins.setBenefit_plan(rEndetail.get("ngroupno"));
	
			XTempList xtmpGname = glifeData.selectGnameByGroupNo(policyNo,policyYear,groupno);
			if (xtmpGname.first()) {
				reins.setPa_type(xtmpGname.get("rider_mode"));
			}
		
			reins.setBenefit_type(strings[0]);
	
			reins.setAccount_code(getAccountCode(policyNo,policyYear));
			reins.setReinsure_type(reins.getAccount_code().substring(3,4));
	
			String loading = getLoading(policyNo,policyYear,reins.getBenefit_type(),reins.getPa_type());
	
			reins.setReinsurer_code("SC");
			reins.setOcc_class(occ_class);
			reins.setPrev_retention_amt(strings[1]);
			reins.setPrev_reinsure_amt(strings[2]);
			reins.setSum_assure_amt(strings[3]);
			reins.setRetention_amt(strings[4]);
			reins.setReinsure_amt(strings[5]);
			
			if (!cardCode.equals("RC")) {
				Glife_allpersonBean allperson = reinsData.getGlife_allpersonByBenefit_type(user,policyNo,policyYear,reins.getReinsure_no(),reins.getBenefit_type());
				String rate = GroupReins.getRate(reins.getAccount_code(),reins.getBenefit_type(),allperson.getAge(),allperson.getSex(),reins.getPa_type(),reins.getOcc_class());
				String[] premium = GroupReins.calBasicPremiumPeriod(reins.getReinsure_amt(),rate,effDate,expDate,startDate,endDate,loading);
				if (cardCode.equals("EX")) {
					reins.setExtra_rate(getExtraRate(rEndorse,rEndetail,reins.getBenefit_type()));
					if (M.cmps(reins.getExtra_rate(), "0") != 0) {
						String extra1 = GroupReins.calExtraPremium(reins.getExtra_rate(), premium[0], reins.getBenefit_type());
						String extra2 = GroupReins.calExtraPremium(reins.getExtra_rate(), premium[1], reins.getBenefit_type());
						if (M.cmps(extra1, "0") > 0) {
							reins.setExtra_premium1(M.multiply(extra1, "-1", 2));
						}
						if (M.cmps(extra2, "0") > 0) {
							reins.setExtra_premium2(M.multiply(extra2, "-1", 2));
						}
					}
				}
				else {
					if (M.cmps(premium[0], "0") > 0) {
						reins.setBasic_premium1(M.multiply(premium[0],"-1",2));
					}
					if (M.cmps(premium[1], "0") > 0) {
						reins.setBasic_premium2(M.multiply(premium[1],"-1",2));
					}
				}
			}
			
			System.out.println("---- before insertGlife_reins : "+reins.getYyyymm()+" "+reins.getEndorse_no()+" "+reins.getPolicy_no()+" "+reins.getPerson_id()+" "+reins.getPerson_type()+" "+reins.getCard_code()+" "+reins.getBenefit_type());
			
			reinsData.insertGlife_reins(user,reins);
		}
	}
	
	String getExtraRate(Record rEndorse, Record rEndetail, String benefit_type) throws Exception {
		XTempList xtmpT = glifeData.selectTNNNNNByPersonType(rEndorse.get("polno"),rEndorse.get("endorsdate"),rEndetail.get("endorsno"),rEndorse.get("endors_ptype"),groupno,rEndorse.get("periodno"),rEndetail.get("personid"),rEndetail.get("person_type"));
		if (xtmpT.first()) {
			XTempList xtmpReinsPersonTrans = glifeData.selectReins_person_transByBenefit_type(rEndorse.get("polno"),rEndorse.get("polyear"),rEndetail.get("personid"),rEndetail.get("person_type"),xtmpT.get("seq"),benefit_type);
			if (xtmpReinsPersonTrans.first()) {
				return xtmpReinsPersonTrans.get("em_rate");
			}
		}
		
		return "0";
	}
	
	boolean haveReins(String polno, String personId, String personType) throws Exception {
		XTempList xtmpReins = reinsData.selectGlife_reinsByPerson_type(polno,personId,personType);
		if (xtmpReins.first())
			return true;
		return false;
	}
	
	String dateOK(String dateInput) throws Exception {
		if (M.itis(dateInput, '0') || dateInput.trim().length() == 0)
			return M.setlen("0", 8);
		
		if (dateInput.trim().length()==8)
			return dateInput;
		return "25"+dateInput;
	}
	
	public String toAD(String dateInput) throws Exception {
		if (M.itis(dateInput, '0') || dateInput.trim().length() == 0)
			return M.setlen("0", 8);
		
		if (dateInput.trim().length()==8)
			return DateInfo.toAD(dateInput);
		return DateInfo.toAD("25"+dateInput);
	}
	
	Record getRecord(XTempList xList) throws Exception {
		int[] lengths = xList.getDefaultLengths();
		ArrayList<String> fields = xList.getDefaultFields();

		Record rList = new Record();
		
		Layout layout = new Layout();
		for (int i=0; i<lengths.length; i++) {
			layout.field(fields.get(i), 'T', lengths[i], 0);
		}
		rList.setLayout(layout);
		rList.setBuffer();

		for (String s : fields) {
			rList.set(s, xList.get(s));
		}

		return rList;
	}
	
	public ArrayList<String[]> checkChangeName(String polno, String personId, String personType, String effDate) throws Exception {
		XTempList xtmpPNNNNN = glifeData.selectPNNNNNByPersonType(polno, personId, personType);
		ArrayList<String[]> oldNameList = new ArrayList(); //[0]first_name [1]last_name
		
		for (boolean can=xtmpPNNNNN.last();can;can=xtmpPNNNNN.previous()) {
			if ((M.cmps(dateOK(xtmpPNNNNN.get("date")),effDate)>=0) && xtmpPNNNNN.get("detail_code").equals("01")) {
				String[] names = xtmpPNNNNN.get("old_detail").split("\\s++");
				if (names.length > 1)
					oldNameList.add(new String[]{names[names.length-2],names[names.length-1]});
			}
		} 
		
		return oldNameList;
	}
	
	public ArrayList<String> checkChangePersonID(String polno, String personId, String personType, String effDate) throws Exception {
		XTempList xtmpPNNNNNMst = glifeData.selectPNNNNNByPersonType(polno, personId, personType);
		System.out.println("---(P"+policyNo+") xtmpMst size = "+xtmpPNNNNNMst.recordSize());
		ArrayList<String> oldpersonidList = new ArrayList();
		
		for (boolean can=xtmpPNNNNNMst.last();can;can=xtmpPNNNNNMst.previous()) {
			if ((M.cmps(dateOK(xtmpPNNNNNMst.get("date")),effDate)>=0) && xtmpPNNNNNMst.get("detail_code").equals("02")) {
				oldpersonidList.add(xtmpPNNNNNMst.get("old_detail"));
			}
		} 
		
		return oldpersonidList;
	}
	
	public void loadALT(ArrayList<Object[]> endList) throws Exception { //ALT#########################################################################################################################
		System.out.println("--- loadALT");
		
		XTempList xtmpEndorse = null;    //Record-Endorse
		XTempList xtmpEndetail = null;   //Record-Endetail
		XTempList xtmpT = null;
		XTempList xtmpReinsEnd = null;   //Record-Reins-Endorse
		
		for (Object[] o : endList) {
			
			xtmpEndorse = (XTempList)o[0];
			xtmpEndetail = (XTempList)o[1];	
			xtmpT = (XTempList)o[2];
			xtmpReinsEnd = (XTempList)o[3];
			
			if (!(xtmpEndorse.first()))
				continue;
			
			Record rEndorse = getRecord(xtmpEndorse);
			
			policyNo = xtmpEndorse.get("polno");
			policyYear = xtmpEndorse.get("polyear");
			endorseNo = xtmpEndorse.get("endorsno");
			occ_class = getOccClass(policyNo);		
			
			XTempList xtmpInsured = glifeData.selectInsuredByPolyear(policyNo,policyYear);
			
			if (!xtmpInsured.first())
				continue;
				
			paymode = xtmpInsured.get("paymode");
			instalseq = xtmpInsured.get("instalseq");
			effDate = dateOK(xtmpInsured.get("effdate"));
			expDate = dateOK(xtmpInsured.get("expdate"));
			startDate = "00000000";
			endDate = "00000000";

			if (!(xtmpEndorse.get("endors_ptype").equals("0")||xtmpEndorse.get("endors_ptype").equals("1"))) {
				
				endetailLoop:
				for (boolean can=xtmpEndetail.first();can;can=xtmpEndetail.next()) {
					
					if ((xtmpEndetail.get("personid")).equals("0000159142"))
						System.out.println("start==0000159142");
				
					person_id = xtmpEndetail.get("personid");
					person_type = xtmpEndetail.get("person_type");
					cardCode = "";
					
					if (xtmpEndorse.get("endors_ptype").equals("2")) {
					
						if (!xtmpEndetail.get("ogroupno").equals(xtmpEndetail.get("ngroupno")))
							cardCode = "CP";
						else {
							if ( (M.cmps(xtmpEndetail.get("olifesum"),xtmpEndetail.get("nlifesum")) >= 0) &&
								 (M.cmps(xtmpEndetail.get("oaccdsum"),xtmpEndetail.get("naccdsum")) >= 0) &&
								 (M.cmps(xtmpEndetail.get("otpdisum"),xtmpEndetail.get("ntpdisum")) >= 0) &&
								 (M.cmps(xtmpEndetail.get("ocisum"),xtmpEndetail.get("ncisum")) >= 0) )
							cardCode = "DS";
							else
							cardCode = "IS";
							// no sum assured changed: nothing to record
								if ((M.cmps(xtmpEndetail.get("olifesum"),xtmpEndetail.get("nlifesum")) == 0) &&
									 (M.cmps(xtmpEndetail.get("oaccdsum"),xtmpEndetail.get("naccdsum")) == 0) &&
									 (M.cmps(xtmpEndetail.get("otpdisum"),xtmpEndetail.get("ntpdisum")) == 0) &&
									 (M.cmps(xtmpEndetail.get("ocisum"),xtmpEndetail.get("ncisum")) == 0) )
								continue;
						}
							if ( xtmpT.equalGreat(xtmpEndorse.get("endorsdate")+xtmpEndorse.get("endorsno")+"2"+xtmpEndetail.get("ngroupno")
																+xtmpEndorse.get("periodno")+xtmpEndetail.get("personid")+xtmpEndetail.get("person_type")+xtmpEndetail.get("seq"))
								&&	xtmpEndorse.get("endorsdate").equals(xtmpT.get("endorsedate"))
								&&	xtmpEndorse.get("endorsno").equals(xtmpT.get("endorsno"))
								&&	xtmpT.get("endors_ptype").equals("2")
								&&  xtmpEndetail.get("ngroupno").equals(xtmpT.get("groupno"))
								&&  xtmpEndorse.get("periodno").equals(xtmpT.get("periodno"))
								&&  xtmpEndetail.get("person_type").equals(xtmpT.get("person_type"))
								&& "02|11".indexOf(xtmpT.get("ttype")) >= 0	)
								cardCode = "CR";
						startDate = dateOK(xtmpEndetail.get("effdate"));
						seqTrans = xtmpEndetail.get("seq");
						endDate = GroupReins.getEnddateByDay(startDate,xtmpEndetail.get("day"));
					
					System.out.println("--- "+cardCode+" --- step 1 --->> "+policyNo+" "+policyYear+" "+endorseNo);
					}
					else if (xtmpEndorse.get("endors_ptype").equals("4")) {
						cardCode = "CE";
						startDate = dateOK(xtmpEndetail.get("expdate"));
						seqTrans = xtmpEndetail.get("seq");
						if (dateOK(xtmpEndetail.get("effdate")).equals(dateOK(xtmpEndetail.get("expdate"))))
							endDate = DateInfo.nextDay(startDate,M.ctoi(M.subnum(xtmpEndetail.get("day"),"2")));
						else
							endDate = GroupReins.getEnddateByDay(startDate,xtmpEndetail.get("day"));
					}////CE
					else if (xtmpEndorse.get("endors_ptype").equals("6")) {
						cardCode = "CC";                                                                                                                                          
						startDate = dateOK(xtmpEndetail.get("expdate"));                                                                                                    
						seqTrans = xtmpEndetail.get("seq");                                                                                                                      
						if (dateOK(xtmpEndetail.get("effdate")).equals(dateOK(xtmpEndetail.get("expdate"))))                                                                 
							endDate = DateInfo.nextDay(startDate,M.ctoi(M.subnum(xtmpEndetail.get("day"),"2")));                                                             
						else                                                                                                                                           
							endDate = GroupReins.getEnddateByDay(startDate,xtmpEndetail.get("day"));                                                                         
					}//CC 
					else if (xtmpEndorse.get("endors_ptype").equals("5") && !paymode.equals("1")) {
						cardCode = "RC";
						startDate = "00000000";
						endDate = expDate;
					}//RC
					else if (xtmpEndorse.get("endors_ptype").equals("7")) {
						cardCode = "PP";
						startDate = GroupReins.getEnddate(paymode,dateOK(xtmpEndorse.get("install_date")),effDate,expDate)[0];
						endDate = dateOK(xtmpEndorse.get("install_date"));
					}//PP
					else if (xtmpEndorse.get("endors_ptype").equals("3")) {
						cardCode = "EX";
						startDate = dateOK(xtmpEndetail.get("effdate"));
						endDate = dateOK(xtmpEndetail.get("expdate"));
					}//EX
					
					//Check CA
					if (xtmpReinsEnd.equal(xtmpEndetail.get("endorsno")) && xtmpReinsEnd.get("status").equals("C")) {
						cardCode = "CA";
						startDate = dateOK(xtmpEndetail.get("expdate"));
						seqTrans = xtmpEndetail.get("seq");
						if (dateOK(xtmpEndetail.get("effdate")).equals(dateOK(xtmpEndetail.get("expdate"))))
							endDate = DateInfo.nextDay(startDate,M.ctoi(M.subnum(xtmpEndetail.get("day"),"2")));
						else
							endDate = GroupReins.getEnddateByDay(startDate,xtmpEndetail.get("day"));
					}///CA
					
					if (cardCode.length() == 0)
						continue;
					
					groupno = xtmpEndetail.get("ngroupno");
					firstname = xtmpEndetail.get("fname").trim();
					lastname = xtmpEndetail.get("lname").trim();
					sex = xtmpEndetail.get("sex");
					id_no = "";
					birthdate = getBirthdate(policyNo,person_id,person_type);
					
System.out.println("ALT-----------------------"+firstname+" "+lastname+"----------------------");
System.out.println("policyNo == "+policyNo);
System.out.println("person_id == "+person_id);
System.out.println("person_type == "+person_type);
System.out.println("groupno == "+groupno);
System.out.println("birthdate == "+birthdate);
System.out.println("startDate == "+startDate);
System.out.println("endDate == "+endDate);
System.out.println("--------------------------------------------------------------------------");
					
					Record rEndetail = getRecord(xtmpEndetail);
						
						XTempList xtmpCitizen = glifeData.selectCitizenidByPersonType(policyNo,person_id,person_type);
						
						System.out.println("---xtmpCitizen size = "+xtmpCitizen.recordSize());
						
						if (xtmpCitizen.first()) {
							id_no = xtmpCitizen.get("referenceID");
							XTempList xtmpAllPerson = reinsData.selectGlife_allpersonById_no(id_no);
							System.out.println("---xtmpAllPerson size = "+xtmpAllPerson.recordSize());
							
							
							xtmpAllPerson.addKey(new String[]{"policy_no","start_date","benefit_type"});
							xtmpAllPerson.start(0);
							
							if (xtmpAllPerson.last()) {
								reins_no = xtmpAllPerson.get("reinsure_no");
								
								if (("CP|IS|DS|CR").indexOf(cardCode) < 0) {
									XTempList xtmpGReins = reinsData.selectGlife_reinsByReinsure_no(reins_no);
									
									System.out.println("---xtmpGReins size = "+xtmpGReins.recordSize());
									
									if (xtmpGReins.first()) {
										xtmpGReins.addKey(new String[]{"policy_no","policy_year","start_date","benefit_type"});
										xtmpGReins.start(0);
										
										XTempList xtmpGAlter = reinsData.selectGlife_alterByReinsure_no(reins_no);
										
										System.out.println("---xtmpGAlter size = "+xtmpGAlter.recordSize());
									
										xtmpGAlter.addKey(new String[]{"policy_no","policy_year","start_date","benefit_type"});
										xtmpGAlter.start(0);
										
										if (("CC|CE|DS|CA|CR").indexOf(cardCode) >= 0) 
											checkAlterTerminate(rEndorse.copy(),rEndetail,xtmpGReins,xtmpGAlter,xtmpAllPerson);
										else
											checkForReins(rEndorse.copy(),rEndetail.copy(),xtmpGReins,xtmpGAlter);
									}
								}
								else {
									XTempList xtmpGReins = reinsData.selectGlife_reinsByReinsure_no(reins_no);
									
									System.out.println("---xtmpGReins size = "+xtmpGReins.recordSize());
									
									if (xtmpGReins.first()) {
										xtmpGReins.addKey(new String[]{"policy_no","policy_year","start_date","benefit_type"});
										xtmpGReins.start(0);
										
										XTempList xtmpGAlter = reinsData.selectGlife_alterByReinsure_no(reins_no);
										
										System.out.println("---xtmpGAlter size = "+xtmpGAlter.recordSize());
									
										xtmpGAlter.addKey(new String[]{"policy_no","policy_year","start_date","benefit_type"});
										xtmpGAlter.start(0);
										
										checkAlter(rEndorse.copy(),rEndetail,xtmpGReins,xtmpGAlter,xtmpAllPerson);
									}
									else {
										checkAllperson(rEndorse.copy(),rEndetail.copy(),xtmpAllPerson);
									}
								}
							}
							else {
								if (("CP|IS|CR").indexOf(cardCode) >= 0)
									insertAllperson(rEndorse.copy(),rEndetail.copy());
							}
						}
						else {
							
							oldpersonidList = checkChangePersonID(policyNo,person_id,person_type,effDate);
			
							System.out.println("oldpersonidList size == "+oldpersonidList.size());
							
							if (oldpersonidList.size() > 0) {
								for (String personid : oldpersonidList) {
									XTempList xtmpCitizen_person_id = glifeData.selectCitizenidByPersonType(policyNo,personid,person_type);
									System.out.println("---xtmpCitizen size = "+xtmpCitizen_person_id.recordSize());
									
									if (xtmpCitizen_person_id.first()) {
										id_no = xtmpCitizen_person_id.get("referenceID");
										XTempList xtmpAllPerson = reinsData.selectGlife_allpersonById_no(id_no);
										System.out.println("---xtmpAllPerson size = "+xtmpAllPerson.recordSize());
										
										
										xtmpAllPerson.addKey(new String[]{"policy_no","start_date","benefit_type"});
										xtmpAllPerson.start(0);
										
										if (xtmpAllPerson.last()) {
											reins_no = xtmpAllPerson.get("reinsure_no");
											
											if (("CP|IS|DS|CR").indexOf(cardCode) >= 0) {
												XTempList xtmpGReins = reinsData.selectGlife_reinsByReinsure_no(reins_no);
												
												System.out.println("---xtmpGReins size = "+xtmpGReins.recordSize());
												
												if (xtmpGReins.first()) {
													xtmpGReins.addKey(new String[]{"policy_no","policy_year","start_date","benefit_type"});
													xtmpGReins.start(0);
													
													XTempList xtmpGAlter = reinsData.selectGlife_alterByReinsure_no(reins_no);
													
													System.out.println("---xtmpGAlter size = "+xtmpGAlter.recordSize());
												
													xtmpGAlter.addKey(new String[]{"policy_no","policy_year","start_date","benefit_type"});
													xtmpGAlter.start(0);
													
													checkAlter(rEndorse.copy(),rEndetail,xtmpGReins,xtmpGAlter,xtmpAllPerson);
												}
												else {
													checkAllperson(rEndorse.copy(),rEndetail.copy(),xtmpAllPerson);
												}
												continue endetailLoop;
											}
											else {
												XTempList xtmpGReins = reinsData.selectGlife_reinsByReinsure_no(reins_no);
												
												System.out.println("---xtmpGReins size = "+xtmpGReins.recordSize());
												
												if (xtmpGReins.first()) {
													xtmpGReins.addKey(new String[]{"policy_no","policy_year","start_date","benefit_type"});
													xtmpGReins.start(0);
													
													XTempList xtmpGAlter = reinsData.selectGlife_alterByReinsure_no(reins_no);
													
													System.out.println("---xtmpGAlter size = "+xtmpGAlter.recordSize());
												
													xtmpGAlter.addKey(new String[]{"policy_no","policy_year","start_date","benefit_type"});
													xtmpGAlter.start(0);
													
													if (("CC|CE|DS|CA|CR").indexOf(cardCode) >= 0) 
														checkAlterTerminate(rEndorse.copy(),rEndetail,xtmpGReins,xtmpGAlter,xtmpAllPerson);
													else
														checkForReins(rEndorse.copy(),rEndetail.copy(),xtmpGReins,xtmpGAlter);
													continue endetailLoop;
												}
											}
										}
									}
								}
								// a changed person id was on file: no lookup by name
								continue endetailLoop;
							}
							
							XTempList xtmpAllPerson = reinsData.selectGlife_allpersonByBirth_date(firstname,lastname,sex,toAD(birthdate));
							
							System.out.println("---xtmpAllPerson size = "+xtmpAllPerson.recordSize());
							
							xtmpAllPerson.addKey(new String[]{"policy_no","start_date","benefit_type"});
							xtmpAllPerson.start(0);
							
							if (xtmpAllPerson.first()) {
								reins_no = xtmpAllPerson.get("reinsure_no");
								
								if (("CP|IS|DS|CR").indexOf(cardCode) < 0) {
									XTempList xtmpGReins = reinsData.selectGlife_reinsByReinsure_no(reins_no);
									
									System.out.println("---xtmpGReins size = "+xtmpGReins.recordSize());
									
									if (xtmpGReins.first()) {
										xtmpGReins.addKey(new String[]{"policy_no","policy_year","start_date","benefit_type"});
										xtmpGReins.start(0);
										
										XTempList xtmpGAlter = reinsData.selectGlife_alterByReinsure_no(reins_no);
										
										System.out.println("---xtmpGAlter size = "+xtmpGAlter.recordSize());
									
										xtmpGAlter.addKey(new String[]{"policy_no","policy_year","start_date","benefit_type"});
										xtmpGAlter.start(0);
										
										if (("CC|CE|DS|CA|CR").indexOf(cardCode) >= 0) 
											checkAlterTerminate(rEndorse.copy(),rEndetail,xtmpGReins,xtmpGAlter,xtmpAllPerson);
										else
											checkForReins(rEndorse.copy(),rEndetail.copy(),xtmpGReins,xtmpGAlter);
									}
									}
								else {
									XTempList xtmpGReins = reinsData.selectGlife_reinsByReinsure_no(reins_no);
									
									System.out.println("---xtmpGReins size = "+xtmpGReins.recordSize());
									
									if (xtmpGReins.first()) {
										xtmpGReins.addKey(new String[]{"policy_no","policy_year","start_date","benefit_type"});
										xtmpGReins.start(0);
										
										XTempList xtmpGAlter = reinsData.selectGlife_alterByReinsure_no(reins_no);
										
										System.out.println("---xtmpGAlter size = "+xtmpGAlter.recordSize());
									
										xtmpGAlter.addKey(new String[]{"policy_no","policy_year","start_date","benefit_type"});
										xtmpGAlter.start(0);
										
										checkAlter(rEndorse.copy(),rEndetail,xtmpGReins,xtmpGAlter,xtmpAllPerson);
									}
									else {
										checkAllperson(rEndorse.copy(),rEndetail.copy(),xtmpAllPerson);
									}
								}
							}
							else {
								
								oldNameList = checkChangeName(policyNo,person_id,person_type,effDate);
			
								if (oldNameList.size() > 0) {
									for (String[] strings : oldNameList) {
										xtmpAllPerson = reinsData.selectGlife_allpersonByBirth_date(strings[0],strings[1],sex,toAD(birthdate));
										
										System.out.println("---xtmpAllPerson size = "+xtmpAllPerson.recordSize());
										
										xtmpAllPerson.addKey(new String[]{"policy_no","start_date","benefit_type"});
										xtmpAllPerson.start(0);
										
										if (xtmpAllPerson.first()) {
											reins_no = xtmpAllPerson.get("reinsure_no");
											
											if (("CP|IS|DS|CR").indexOf(cardCode) >= 0) {
												XTempList xtmpGReins = reinsData.selectGlife_reinsByReinsure_no(reins_no);
												
												System.out.println("---xtmpGReins size = "+xtmpGReins.recordSize());
												
												if (xtmpGReins.first()) {
													xtmpGReins.addKey(new String[]{"policy_no","policy_year","start_date","benefit_type"});
													xtmpGReins.start(0);
													
													XTempList xtmpGAlter = reinsData.selectGlife_alterByReinsure_no(reins_no);
													
													System.out.println("---xtmpGAlter size = "+xtmpGAlter.recordSize());
												
													xtmpGAlter.addKey(new String[]{"policy_no","policy_year","start_date","benefit_type"});
													xtmpGAlter.start(0);
													
													checkAlter(rEndorse.copy(),rEndetail,xtmpGReins,xtmpGAlter,xtmpAllPerson);
													}
												else {
													checkAllperson(rEndorse.copy(),rEndetail.copy(),xtmpAllPerson);
												}
												
												// store the current name on the person found by the old name
												Glife_allpersonBean allperson = Glife_allpersonRecord.getGlife_allpersonBean(getRecord(xtmpAllPerson));
												Glife_allpersonBean Updateallperson = Glife_allpersonRecord.getGlife_allpersonBean(Glife_allpersonRecord.getRecord(allperson));
												Updateallperson.setFirst_name(firstname);
												Updateallperson.setLast_name(lastname);
												reinsData.updateGlife_allperson(user,Updateallperson,allperson);
												continue endetailLoop;
											}
											else {
												XTempList xtmpGReins = reinsData.selectGlife_reinsByReinsure_no(reins_no);
												
												System.out.println("---xtmpGReins size = "+xtmpGReins.recordSize());
												
												if (xtmpGReins.first()) {
													xtmpGReins.addKey(new String[]{"policy_no","policy_year","start_date","benefit_type"});
													xtmpGReins.start(0);
													
													XTempList xtmpGAlter = reinsData.selectGlife_alterByReinsure_no(reins_no);
													
													System.out.println("---xtmpGAlter size = "+xtmpGAlter.recordSize());
												
													xtmpGAlter.addKey(new String[]{"policy_no","policy_year","start_date","benefit_type"});
													xtmpGAlter.start(0);
													
													if (("CC|CE|DS|CA|CR").indexOf(cardCode) >= 0) 
														checkAlterTerminate(rEndorse.copy(),rEndetail,xtmpGReins,xtmpGAlter,xtmpAllPerson);
													else
														checkForReins(rEndorse.copy(),rEndetail.copy(),xtmpGReins,xtmpGAlter);
													
													// store the current name on the person found by the old name
													Glife_allpersonBean allperson = Glife_allpersonRecord.getGlife_allpersonBean(getRecord(xtmpAllPerson));
													Glife_allpersonBean Updateallperson = Glife_allpersonRecord.getGlife_allpersonBean(Glife_allpersonRecord.getRecord(allperson));
													Updateallperson.setFirst_name(firstname);
													Updateallperson.setLast_name(lastname);
													reinsData.updateGlife_allperson(user,Updateallperson,allperson);
													continue endetailLoop;
												}
											}
										}
									}
									continue endetailLoop;
								}
								
								if (("CP|IS|CR").indexOf(cardCode) >= 0)
									insertAllperson(rEndorse.copy(),rEndetail.copy());
							}
						}
					
				}
			}
		}
	}
	
	public void checkAlter(Record rEndorse, Record rEndetail, XTempList xtmpGReins, XTempList xtmpGAlter, XTempList xtmpAllPerson) throws Exception {
		System.out.println("---checkAlter");
		
		boolean isFound=false;
		
		xtmpAllPerson.less(policyNo+toAD(startDate)+"99");
		
		System.out.println("---xtmpAllPerson size = "+xtmpAllPerson.recordSize());
		
		for (boolean can=xtmpGAlter.equalLess(policyNo+policyYear+toAD(startDate)+"99");can 
											  		&& policyNo.equals(xtmpGAlter.get("policy_no")) 
											  		&& policyYear.equals(xtmpGAlter.get("policy_year"));
											  		can=xtmpGAlter.previous()) {
			System.out.println("toAD(startDate) == "+toAD(startDate));
			System.out.println("xtmpGReins.get(end_date) == "+xtmpGAlter.get("end_date"));
			if (M.cmps(toAD(startDate), xtmpGAlter.get("end_date")) <= 0) {
				isFound=true;
				
				insertAlter(xtmpGReins,rEndorse,rEndetail,getRecord(xtmpAllPerson),xtmpGAlter.get("benefit_type"),xtmpGAlter.get("new_reinsure_amt"),xtmpGAlter.get("new_retention_amt"),xtmpGAlter.get("prev_reinsure_amt"),xtmpGAlter.get("prev_retention_amt"),xtmpGAlter.get("new_sum_assure_amt"));
			}
		}
		
		if (!isFound) {
			System.out.println("toAD(startDate) == "+toAD(startDate));
			for (boolean can=xtmpGReins.equalLess(policyNo+policyYear+toAD(startDate)+"99");can 
					  				&& policyNo.equals(xtmpGReins.get("policy_no")) 
					  				&& policyYear.equals(xtmpGReins.get("policy_year"));
					  				can=xtmpGReins.previous()) {
				System.out.println("xtmpGReins toAD(startDate) == "+toAD(startDate));
				System.out.println("xtmpGReins.get(end_date) == "+xtmpGReins.get("end_date"));
				
				if (M.cmps(toAD(startDate), xtmpGReins.get("end_date")) <= 0) {
					
					insertAlter(xtmpGReins,rEndorse,rEndetail,getRecord(xtmpAllPerson),xtmpGReins.get("benefit_type"),xtmpGReins.get("reinsure_amt"),xtmpGReins.get("retention_amt"),xtmpGReins.get("prev_reinsure_amt"),xtmpGReins.get("prev_retention_amt"),xtmpGReins.get("sum_assure_amt"));
					
					System.out.println("xtmpGReins xtmpGReins.get(policy_no) == "+xtmpGReins.get("policy_no"));
					System.out.println("xtmpGReins xtmpGReins.get(policy_year) == "+xtmpGReins.get("policy_year"));
					System.out.println("xtmpGReins xtmpGReins.get(start_date) == "+xtmpGReins.get("start_date"));
					System.out.println("xtmpGReins xtmpGReins.get(benefit_type) == "+xtmpGReins.get("benefit_type"));
					System.out.println("=======================================next====================================================");
				}
			}
		}
	}
	
	void insertAlter(XTempList xtmpGReins, Record rEndorse, Record rEndetail, Record rAllPerson, String benefit_type, String new_reinsure_amt, String new_retention_amt, String prev_reinsure_amt, String prev_retention_amt, String new_sum_assure_amt) throws Exception {
		
		System.out.println("---insertAlter : policyNo = "+policyNo+", personid = "+rEndetail.get("personid")+", person_type = "+rEndetail.get("person_type")+", reinsure_amt = "+new_reinsure_amt+", retention_amt = "+new_retention_amt+", prev_reinsure_amt = "+prev_reinsure_amt+", prev_retention_amt = "+prev_retention_amt+", old_sum_assure_amt = "+new_sum_assure_amt);
		
		String[] premium = {"0.00","0.00"};
		boolean isFound = false;
			
			Glife_alterBean alter = Glife_alterBean.newInstance();
			
				System.out.println("benefit_type == "+benefit_type);
				
				alter.setStart_date(toAD(startDate));
				alter.setYyyymm(yyyymmAD);
				alter.setEnd_date(toAD(endDate));
				alter.setEndorse_no(rEndetail.get("endorsno"));
				alter.setSeq(seqTrans);
				alter.setReinsure_no(reins_no);
				alter.setPolicy_no(policyNo);
				alter.setPolicy_year(policyYear);
				alter.setReinsurer_code("SC");
				alter.setOcc_class(occ_class);
				alter.setPerson_id(rEndetail.get("personid"));
				alter.setPerson_type(rEndetail.get("person_type"));
				alter.setBenefit_type(benefit_type);
				alter.setNew_benefit_plan(rEndetail.get("ngroupno"));
				alter.setOld_benefit_plan(rEndetail.get("ogroupno"));
	
				XTempList xtmpGname = glifeData.selectGnameByGroupNo(policyNo,policyYear,groupno);
				if (xtmpGname.first()) {
					alter.setPa_type(xtmpGname.get("rider_mode"));
				}
	
				alter.setAccount_code(getAccountCode(policyNo,policyYear));
				alter.setReinsure_type(alter.getAccount_code().substring(3,4));
	
				switch (benefit_type) {
				case "01" :
					alter.setNew_sum_assure_amt(rEndetail.get("nlifesum"));
					alter.setOld_sum_assure_amt(rEndetail.get("olifesum"));
					break;
				case "02" :
					alter.setNew_sum_assure_amt(rEndetail.get("naccdsum"));
					alter.setOld_sum_assure_amt(rEndetail.get("oaccdsum"));
					break;
				case "03" :
					alter.setNew_sum_assure_amt(rEndetail.get("ntpdisum"));
					alter.setOld_sum_assure_amt(rEndetail.get("otpdisum"));
					break;
				case "04" :
					alter.setNew_sum_assure_amt(rEndetail.get("ncisum"));
					alter.setOld_sum_assure_amt(rEndetail.get("ocisum"));
					break;
				}
	
				alter.setCard_code(cardCode);
				alter.setOld_reinsure_amt(new_reinsure_amt);
				alter.setOld_retention_amt(new_retention_amt);
				alter.setNew_reinsure_amt(GroupReins.calAltReinsure(new_sum_assure_amt,alter.getNew_sum_assure_amt(),new_reinsure_amt));
				alter.setNew_retention_amt(M.subnum(alter.getNew_sum_assure_amt(), alter.getNew_reinsure_amt()));
				alter.setPrev_reinsure_amt(prev_reinsure_amt);
				alter.setPrev_retention_amt(prev_retention_amt);
				
				String rate = GroupReins.getRate(alter.getAccount_code(),alter.getBenefit_type(),rAllPerson.get("age"),rAllPerson.get("sex"),alter.getPa_type(),alter.getOcc_class());
				String m = M.subnum(alter.getOld_reinsure_amt(), alter.getNew_reinsure_amt());
				System.out.println("-- old_reinsure_amt = "+alter.getOld_reinsure_amt());
				System.out.println("-- new_reinsure_amt = "+alter.getNew_reinsure_amt());
				premium = GroupReins.premiumAlter(m,rate,effDate,expDate,startDate,endDate,paymode,instalseq);
				System.out.println("-- basic_premium 1 = "+premium[0]);
				System.out.println("-- basic_premium 2 = "+premium[1]);
				alter.setBasic_premium1(premium[0]);
				alter.setBasic_premium2(premium[1]);
								                  
				XTempList xtmpT = glifeData.selectTNNNNNByPersonType(policyNo,rEndorse.get("endorsdate"),rEndetail.get("endorsno"),rEndorse.get("endors_ptype"),groupno,rEndorse.get("periodno"),rEndetail.get("personid"),rEndetail.get("person_type"));
				if (xtmpT.first()) {
					XTempList xtmpReinsPersonTrans = glifeData.selectReins_person_transByBenefit_type(policyNo,policyYear,rEndetail.get("personid"),rEndetail.get("person_type"),xtmpT.get("seq"),benefit_type);
					if (xtmpReinsPersonTrans.first()) {
						alter.setExtra_rate(xtmpReinsPersonTrans.get("em_rate"));
					}
				}
				
				if ("DS".indexOf(cardCode)>=0) {
					if (checkEM(xtmpGReins,benefit_type)) {
						alter.setExtra_premium1(GroupReins.calExtraPremium(alter.getExtra_rate(),alter.getBasic_premium1(),alter.getBenefit_type()));
						alter.setExtra_premium2(GroupReins.calExtraPremium(alter.getExtra_rate(),alter.getBasic_premium2(),alter.getBenefit_type()));
					}
					else {
						alter.setExtra_premium1("0.00");
						alter.setExtra_premium2("0.00");
					}
				}
				
				System.out.println("-- insertAlter : "+alter.getYyyymm()+" "+alter.getEndorse_no()+" "+alter.getPolicy_no()+" "+alter.getPerson_id()+" "+alter.getPerson_type()+" "+alter.getCard_code()+" "+alter.getSeq()+" "+alter.getBenefit_type());
				System.out.println("=======================================test1====================================================");
				System.out.println("xtmpGReins xtmpGReins.get(policy_no) == "+xtmpGReins.get("policy_no"));
				System.out.println("xtmpGReins xtmpGReins.get(policy_year) == "+xtmpGReins.get("policy_year"));
				System.out.println("xtmpGReins xtmpGReins.get(start_date) == "+xtmpGReins.get("start_date"));
				System.out.println("xtmpGReins xtmpGReins.get(benefit_type) == "+xtmpGReins.get("benefit_type"));
				System.out.println("xtmpGReins xtmpGReins.get(end_date) == "+xtmpGReins.get("end_date"));
				System.out.println("=======================================test1====================================================");
				

			if (!isFound){
				
				reinsData.insertGlife_alter(user,alter);
			}
	}
	
	public void checkAlterTerminate(Record rEndorse, Record rEndetail, XTempList xtmpGReins, XTempList xtmpGAlter, XTempList xtmpAllPerson) throws Exception {
		boolean isFound=false;
		
		xtmpAllPerson.less(policyNo+toAD(startDate)+"99");
		
		for (boolean can=xtmpGAlter.equalLess(policyNo+policyYear+toAD(startDate)+"99");can 
												&& policyNo.equals(xtmpGAlter.get("policy_no")) 
												&& policyYear.equals(xtmpGAlter.get("policy_year"));
												can=xtmpGAlter.previous()) {
			
			if (M.cmps(toAD(startDate), xtmpGAlter.get("end_date")) <= 0) {
				isFound=true;
				                                                                    
				insertAlterTerminate(xtmpGReins,rEndorse,rEndetail,getRecord(xtmpAllPerson),xtmpGAlter.get("benefit_type"),xtmpGAlter.get("new_reinsure_amt"),xtmpGAlter.get("new_retention_amt"),xtmpGAlter.get("prev_reinsure_amt"),xtmpGAlter.get("prev_retention_amt"));
			}
		}
		
		if (!isFound) {
			for (boolean can=xtmpGReins.equalGreat(policyNo+policyYear+toAD(startDate));can
					  				&& policyNo.equals(xtmpGReins.get("policy_no")) 
					  				&& policyYear.equals(xtmpGReins.get("policy_year"));
					  				can=xtmpGReins.previous()) {
				
				if (M.cmps(toAD(startDate), xtmpGReins.get("end_date")) <= 0) {
					
					insertAlterTerminate(xtmpGReins,rEndorse,rEndetail,getRecord(xtmpAllPerson),xtmpGReins.get("benefit_type"),xtmpGReins.get("reinsure_amt"),xtmpGReins.get("retention_amt"),xtmpGReins.get("prev_reinsure_amt"),xtmpGReins.get("prev_retention_amt"));
				}
			}
		}
	}
	
	void insertAlterTerminate(XTempList xtmpGReins, Record rEndorse, Record rEndetail, Record rAllPerson, String benefit_type, String new_reinsure_amt, String new_retention_amt, String prev_reinsure_amt, String prev_retention_amt) throws Exception {
		
		String[] premium;
		
			Glife_alterBean alter = Glife_alterBean.newInstance();
			
				alter.setStart_date(toAD(startDate));
				alter.setYyyymm(yyyymmAD);
				alter.setEnd_date(toAD(endDate));
				alter.setEndorse_no(rEndetail.get("endorsno"));
				alter.setSeq(seqTrans);
				alter.setReinsure_no(reins_no);
				alter.setPolicy_no(policyNo);
				alter.setPolicy_year(policyYear);
				alter.setCard_code(cardCode);
				alter.setReinsurer_code("SC");
				alter.setOcc_class(occ_class);
				alter.setPerson_id(rEndetail.get("personid"));
				alter.setPerson_type(rEndetail.get("person_type"));
				alter.setBenefit_type(benefit_type);
				alter.setNew_benefit_plan(rEndetail.get("ngroupno"));

				XTempList xtmpGname = glifeData.selectGnameByGroupNo(policyNo,policyYear,groupno);
				if (xtmpGname.first()) {
					alter.setPa_type(xtmpGname.get("rider_mode"));
				}
	
				alter.setAccount_code(getAccountCode(policyNo,policyYear));
				alter.setReinsure_type(alter.getAccount_code().substring(3,4));
	
				switch (benefit_type) {
				case "01" :
					alter.setNew_sum_assure_amt(rEndetail.get("nlifesum"));
					break;
				case "02" :
					alter.setNew_sum_assure_amt(rEndetail.get("naccdsum"));
					break;
				case "03" :
					alter.setNew_sum_assure_amt(rEndetail.get("ntpdisum"));
					break;
				case "04" :
					alter.setNew_sum_assure_amt(rEndetail.get("ncisum"));
					break;
				}
	
				alter.setNew_reinsure_amt(new_reinsure_amt);
				alter.setNew_retention_amt(new_retention_amt);
				alter.setPrev_reinsure_amt(prev_reinsure_amt);
				alter.setPrev_retention_amt(prev_retention_amt);
				
				String rate = GroupReins.getRate(alter.getAccount_code(),alter.getBenefit_type(),rAllPerson.get("age"),rAllPerson.get("sex"),alter.getPa_type(),alter.getOcc_class());
				premium = GroupReins.premiumAlter(new_reinsure_amt,rate,effDate,expDate,startDate,endDate,paymode,instalseq);			
				alter.setBasic_premium1(premium[0]);
				alter.setBasic_premium2(premium[1]);
				
				XTempList xtmpT = glifeData.selectTNNNNNByPersonType(policyNo,rEndorse.get("endorsdate"),rEndetail.get("endorsno"),rEndorse.get("endors_ptype"),groupno,rEndorse.get("periodno"),rEndetail.get("personid"),rEndetail.get("person_type"));
				if (xtmpT.first()) {
					XTempList xtmpReinsPersonTrans = glifeData.selectReins_person_transByBenefit_type(policyNo,policyYear,rEndetail.get("personid"),rEndetail.get("person_type"),xtmpT.get("seq"),benefit_type);
					if (xtmpReinsPersonTrans.first()) {
						alter.setExtra_rate(xtmpReinsPersonTrans.get("em_rate"));
					}
				}
				
				if("CC|CE|DS|CA|CR".indexOf(cardCode) >= 0) {
					if (checkEM(xtmpGReins,benefit_type)) {
						alter.setExtra_premium1(GroupReins.calExtraPremium(alter.getExtra_rate(),alter.getBasic_premium1(),alter.getBenefit_type()));
						alter.setExtra_premium2(GroupReins.calExtraPremium(alter.getExtra_rate(),alter.getBasic_premium2(),alter.getBenefit_type()));
					}
					else {
						alter.setExtra_premium1("0.00");
						alter.setExtra_premium2("0.00");
					}
				}
				
				System.out.println("-- insertAlterTerminate : "+alter.getYyyymm()+" "+alter.getEndorse_no()+" "+alter.getPolicy_no()+" "+alter.getPerson_id()+" "+alter.getPerson_type()+" "+alter.getCard_code()+" "+alter.getSeq()+" "+alter.getBenefit_type());
				
				reinsData.insertGlife_alter(user,alter);
	}
	
	void updaateProcess(String yyyymm) throws Exception {
		
		Glife_processBean bean = reinsData.getGlife_processByYyyymm(user,yyyymm);
		
		if (bean == null) {
			
			bean = Glife_processBean.newInstance();
			
			bean.setYyyymm(yyyymm);
			bean.setTrans("1");
			
			reinsData.insertGlife_process(user,bean);
			
		}
		else {
			Glife_processBean updated = Glife_processRecord.getGlife_processBean(Glife_processRecord.getRecord(bean));
			updated.setTrans("1");
			
			reinsData.updateGlife_process(user,bean,updated);
		}
	}
	
	public void loadClaim() throws Exception { //Death#########################################################################################################################
		System.out.println("---loadClaim");
		
		String baseYear = yyyymmBE.substring(2, 4);
		
		XTempList xtmpClaim = glifeData.selectClaimBetweenRecvno(M.subnum(baseYear, "1")+'\u0000',baseYear+'\uffff');
		
		System.out.println("---xtmpClaim size = "+xtmpClaim.recordSize());
		
		Record rClaimrcv = null;
		Record rClaim = null;
		XTempList xtmpAllPerson = null;
		XTempList xtmpPayment = null;
		
		claimLoop:
		for (boolean can=xtmpClaim.first();can;can=xtmpClaim.next()) {
			if (M.cmps(xtmpClaim.get("paydate"), "0") != 0) {
				XTempList xtmpClaimrcv = glifeData.selectClaimrcvByRecvno(xtmpClaim.get("recvno"));
			
				if (xtmpClaimrcv.first()) {
					policyNo = xtmpClaimrcv.get("polno");
					policyYear = xtmpClaimrcv.get("polyear");
					person_id = xtmpClaimrcv.get("idno");
					person_type = xtmpClaimrcv.get("person_type");
					occ_class = getOccClass(policyNo);
					
					XTempList xtmpInsured = glifeData.selectInsuredByPolyear(policyNo,policyYear);
					effDate = xtmpInsured.first() ? dateOK(xtmpInsured.get("effdate")) : "00000000";
					
					String[] detailPerson = getDetailPerson(policyNo,person_id,person_type);
					firstname = detailPerson[0].trim();
					lastname = detailPerson[1].trim();
					sex = detailPerson[2];
					birthdate = detailPerson[3];
					id_no = "";
					cardCode = "DE";
					startDate = dateOK(xtmpClaimrcv.get("accddate"));
					endDate = "00000000";
					
					rClaimrcv = getRecord(xtmpClaimrcv);
					rClaim = getRecord(xtmpClaim);
					
					XTempList xtmpCitizen = glifeData.selectCitizenidByPersonType(policyNo,person_id,person_type);
					
					System.out.println("---xtmpCitizen size = "+xtmpCitizen.recordSize());
					
					if (xtmpCitizen.first()) {
						id_no = xtmpCitizen.get("referenceID");
						
						xtmpAllPerson = reinsData.selectGlife_allpersonById_no(id_no);
						
						System.out.println("---xtmpAllPerson size = "+xtmpAllPerson.recordSize());
						
						xtmpAllPerson.addKey(new String[]{"policy_no","start_date","benefit_type"});
						xtmpAllPerson.start(0);
						
						if (xtmpAllPerson.last()) {
							reins_no = xtmpAllPerson.get("reinsure_no");
							
							xtmpPayment = reinsData.selectGlife_paymentByReinsure_no(reins_no);
							
							System.out.println("---xtmpPayment size = "+xtmpPayment.recordSize());
							
							if (xtmpPayment.recordSize() > 0) {
								xtmpPayment.addKey(new String[]{"policy_no","policy_year","person_id","person_type","start_date","benefit_type"});
								xtmpPayment.start(0);
								
								checkClaim(rClaimrcv.copy(),rClaim,xtmpPayment);
							}
						}
					}
					else {
							oldpersonidList = checkChangePersonID(policyNo,person_id,person_type,effDate);
							
							System.out.println("---oldpersonidList size = "+oldpersonidList.size());
							
							if (oldpersonidList.size() > 0) {
								for (String personid : oldpersonidList) {
									XTempList xtmpCitizen_person_id = glifeData.selectCitizenidByPersonType(policyNo,personid,person_type);
									System.out.println("---xtmpCitizen size = "+xtmpCitizen_person_id.recordSize());
									
									if (xtmpCitizen_person_id.first()) {
										id_no = xtmpCitizen_person_id.get("referenceID");
										xtmpAllPerson = reinsData.selectGlife_allpersonById_no(id_no);
										System.out.println("---xtmpAllPerson size = "+xtmpAllPerson.recordSize());
										
										xtmpAllPerson.addKey(new String[]{"policy_no","start_date","benefit_type"});
										xtmpAllPerson.start(0);
										
										if (xtmpAllPerson.last()) {
											reins_no = xtmpAllPerson.get("reinsure_no");
											
											xtmpPayment = reinsData.selectGlife_paymentByReinsure_no(reins_no);
											
											System.out.println("---xtmpPayment size = "+xtmpPayment.recordSize());
											
											if (xtmpPayment.recordSize() > 0) {
												xtmpPayment.addKey(new String[]{"policy_no","policy_year","person_id","person_type","start_date","benefit_type"});
												xtmpPayment.start(0);
												
												checkClaim(rClaimrcv.copy(),rClaim,xtmpPayment);
												continue claimLoop;
											}
										}
									}
								}
								// a changed person id was on file: no lookup by name
								continue claimLoop;
							}
							
							xtmpAllPerson = reinsData.selectGlife_allpersonByBirth_date(firstname,lastname,sex,toAD(birthdate));
							
							System.out.println("---xtmpAllPerson size = "+xtmpAllPerson.recordSize());
							
							if (xtmpAllPerson.first()) {
								reins_no = xtmpAllPerson.get("reinsure_no");
								
								xtmpPayment = reinsData.selectGlife_paymentByReinsure_no(reins_no);
								
								System.out.println("---xtmpPayment size = "+xtmpPayment.recordSize());
								
								xtmpPayment.addKey(new String[]{"policy_no","policy_year","person_id","person_type","start_date","benefit_type"});
								xtmpPayment.start(0);
								
								checkClaim(rClaimrcv.copy(),rClaim,xtmpPayment);
							}
							else {
								oldNameList = checkChangeName(policyNo,person_id,person_type,effDate);
								
								System.out.println("-- oldNameList size = "+oldNameList.size());
								
								for (String[] strings : oldNameList) {
									xtmpAllPerson = reinsData.selectGlife_allpersonByBirth_date(strings[0],strings[1],sex,toAD(birthdate));
									
									System.out.println("---xtmpAllPerson size = "+xtmpAllPerson.recordSize());
									
									if (xtmpAllPerson.first()) {
										reins_no = xtmpAllPerson.get("reinsure_no");
										
										xtmpPayment = reinsData.selectGlife_paymentByReinsure_no(reins_no);
										
										System.out.println("---xtmpPayment size = "+xtmpPayment.recordSize());
										
										xtmpPayment.addKey(new String[]{"policy_no","policy_year","person_id","person_type","start_date","benefit_type"});
										xtmpPayment.start(0);
										
										checkClaim(rClaimrcv.copy(),rClaim,xtmpPayment);
										break;
									}
								}
							}
					}
				}
			}
		}
	}
	
	void checkClaim(Record rClaimrcv, Record rClaim, XTempList xtmpGPayment) throws Exception {
		
		XTempList xtmpGClaim = reinsData.selectGlife_claimByYyyymm(yyyymmAD);
		
		System.out.println("---xtmpClaim size = "+xtmpGClaim.recordSize());
		
		xtmpGClaim.addKey(new String[]{"policy_no","person_id","person_type","benefit_type","seq"});
		xtmpGClaim.start(0);
		
		for (boolean can=xtmpGPayment.equalLess(policyNo+policyYear+toAD(startDate)+"99");can 
												&& policyNo.equals(xtmpGPayment.get("policy_no")) 
												&& policyYear.equals(xtmpGPayment.get("policy_year"));can=xtmpGPayment.previous()) {
			
			if (M.cmps(toAD(startDate), xtmpGPayment.get("end_date")) <= 0 && ("CE|CC|CA").indexOf(xtmpGPayment.get("card_code")) < 0)	{
				
				Glife_claimBean claim = Glife_claimBean.newInstance();
				claim.setYyyymm(yyyymmAD);
				claim.setBenefit_plan(rClaimrcv.get("groupno"));		
				claim.setCause(rClaimrcv.get("cause"));		
				claim.setPerson_type(rClaimrcv.get("person_type"));
				claim.setPerson_id(rClaimrcv.get("idno"));		
				claim.setPolicy_no(policyNo);
				claim.setPolicy_year(policyYear);
				claim.setPayment_date(toAD(rClaim.get("paydate")));
				claim.setEvent_date(toAD(rClaimrcv.get("accddate")));
				claim.setBenefit_type(xtmpGPayment.get("benefit_type"));
				claim.setNotification_date(toAD(rClaim.get("recvdate")));
				claim.setRemark("");
				claim.setReserve("");
				claim.setSum_assure_amt(xtmpGPayment.get("new_sum_assure_amt"));
				claim.setTotal_liability(getClaimpay(rClaim.get("amount"),xtmpGPayment.get("benefit_type"),rClaim.get("claim_classify"),xtmpGPayment.get("new_sum_assure_amt")));
				claim.setPercent_paid(M.divide(M.multiply(claim.getTotal_liability(),"100",0),claim.getSum_assure_amt(),0));
				claim.setReinsure_liability(M.divide(M.multiply(claim.getTotal_liability(),M.subnum("100",calRetentionRate(xtmpGPayment.get("new_sum_assure_amt"),xtmpGPayment.get("new_retention_amt"))),0),"100",0));
				claim.setPaid_date(toAD(rClaim.get("paydate")));
				claim.setReinsure_type(xtmpGPayment.get("reinsure_type"));
				claim.setReinsurer_code(xtmpGPayment.get("reinsurer_code"));
				
				reinsData.insertGlife_claim(user,claim);
			}
		}
	}
	
	String calRetentionRate(String sumAssure, String retention) throws Exception {
		return M.multiply(M.divide(retention, sumAssure, 2), "100", 2);
	}
	
	String getClaimpay(String paidAmount, String benefitType, String claimClassify, String oldSumAssureAmt) throws Exception {
		
		System.out.println("getClaimpay ===> benefit_type == "+benefitType+" claim_classify == "+claimClassify+" sum_assure == "+oldSumAssureAmt);
		String claimpay = "0";
		
		switch (claimClassify) {
		case "01" :
			if (benefitType.equals("01")) {
				claimpay = oldSumAssureAmt;
			}
			break;
		case "02" :
			if ("01|02".indexOf(benefitType)>=0) {
				claimpay = oldSumAssureAmt;	
			}
			break;
		case "03" :
			if (benefitType.equals("01")) {
				claimpay = oldSumAssureAmt;
			}
			else if (benefitType.equals("02")) {
				claimpay = M.multiply(oldSumAssureAmt, "2", 0);
			}
			break;
		case "04" :
			if (benefitType.equals("02")) {
				claimpay = oldSumAssureAmt;
			}
			break;
		case "05" :
			if (benefitType.equals("02")) {
				claimpay = oldSumAssureAmt;
			}
			break;
		case "06" :
			if (benefitType.equals("02")) {
				claimpay = oldSumAssureAmt;
			}
			break;
		case "07" :
			if (benefitType.equals("03")) {
				claimpay = oldSumAssureAmt;
			}
			break;
		case "08" :
			if (benefitType.equals("04")) {
				claimpay = oldSumAssureAmt;
			}
			break;
		case "09" :
			if (benefitType.equals("04")) {
				claimpay = oldSumAssureAmt;
			}
			break;
		}
				
		
		System.out.println("claimpay == "+claimpay);

		if (M.cmps(paidAmount, claimpay) < 0)
			claimpay = paidAmount;
		
		return claimpay;
	}
		
	void updateRC() throws Exception {
		System.out.println("-- updateRC");
		
		XTempList xtmpRC = reinsData.selectGlife_reinsByYyyymm("RC",yyyymmAD);
		
		System.out.println("-- xtmpRC size = "+xtmpRC.recordSize());
		
		xtmpRC.addKey(new String[]{"policy_no","person_id","person_type","start_date"});
		xtmpRC.start(0);
		
		String keyRC = "";
		String prevStart = "00000000";
		
		for (boolean can=xtmpRC.first();can;can=xtmpRC.next()) {
			
			if (!keyRC.equals(xtmpRC.get("policy_no")+xtmpRC.get("person_id")+xtmpRC.get("person_type"))) {
				keyRC = xtmpRC.get("policy_no")+xtmpRC.get("person_id")+xtmpRC.get("person_type");
				prevStart = "00000000";
				
				XTempList xtmpPerRE = reinsData.selectGlife_reinsByPerson_type(xtmpRC.get("policy_no"),xtmpRC.get("person_id"),xtmpRC.get("person_type"));
				
				System.out.println("-- xtmpPerRE size = "+xtmpRC.recordSize());
				
				xtmpPerRE.addKey(new String[]{"policy_no","person_id","person_type","policy_year","start_date"});
				xtmpPerRE.start(0);
				
				for (boolean canceling=xtmpPerRE.last();canceling;canceling=xtmpPerRE.previous()) {
					if (!(xtmpPerRE.get("card_code").equals("RC") || xtmpPerRE.get("card_code").equals("EX")) && xtmpPerRE.get("policy_year").equals(xtmpRC.get("policy_year"))) {
						prevStart = M.nextdate(DateInfo.toBE(xtmpPerRE.get("end_date")),1);
						break;
					}
				}
			}

			Record rxtmpReinsRC = xtmpRC.getRecord(Glife_reinsRecord.getRecord(Glife_reinsBean.newInstance()));
			
			Glife_reinsBean reins = Glife_reinsRecord.getGlife_reinsBean(rxtmpReinsRC);
			Glife_reinsBean startReins = Glife_reinsRecord.getGlife_reinsBean(rxtmpReinsRC);
			startReins.setStart_date(M.itis(prevStart, '0')?"00000000":toAD(prevStart));
			
			XTempList xtmpEndorse = glifeData.selectInsuredByPolyear(reins.getPolicy_no(),reins.getPolicy_year());
			
			if (xtmpEndorse.first()) {
				
				Glife_allpersonBean allperson = reinsData.getGlife_allpersonByBenefit_type(user,reins.getPolicy_no(),reins.getPolicy_year(),reins.getReinsure_no(),reins.getBenefit_type());
				Glife_facultativeBean facu = reinsData.getGlife_facultativeByPa_type(user,reins.getPolicy_no(),reins.getPolicy_year(),reins.getBenefit_type(),reins.getPa_type());
				
				String loading = facu == null ? "0" : facu.getLoading();
				
				String rate = GroupReins.getRate(reins.getAccount_code(),reins.getBenefit_type(),allperson.getAge(),allperson.getSex(),reins.getPa_type(),reins.getOcc_class());
				String[] premium = GroupReins.calBasicPremiumPeriod(reins.getReinsure_amt(),rate,dateOK(xtmpEndorse.get("effdate")),dateOK(xtmpEndorse.get("expdate")),DateInfo.toBE(reins.getStart_date()),DateInfo.toBE(reins.getEnd_date()),loading);
				if (M.cmps(premium[0], "0") > 0) {
					reins.setBasic_premium1(M.multiply(premium[0],"-1",2));
				}
				if (M.cmps(premium[1], "0") > 0) {
					reins.setBasic_premium2(M.multiply(premium[1],"-1",2));
				}
			
				System.out.println("---- update glife_reins : "+reins.getYyyymm()+" "+reins.getEndorse_no()+" "+reins.getPolicy_no()+" "+reins.getPerson_id()+" "+reins.getPerson_type()+" "+reins.getCard_code()+" "+reins.getBenefit_type());
			
				reinsData.updateGlife_reins(user,reins,startReins);
			}
		}
	}
	
	void checkCancelEndorse(ArrayList<Object[]> endList) throws Exception {
		System.out.println("--- checkCancelEndorse");
		
		XTempList xtmpEndorse = null;   
		XTempList xtmpEndetail = null;  
		XTempList xtmpT = null;
		XTempList xtmpReins_endorse = null;
		XTempList xtmpAltEnd = null; 		
		String cancelEndorseNo = "";
		XTempList xtmpGAlter = null;
		XTempList xtmpGReins = null;
		Glife_alterBean alter = null;
		
		for (Object[] o : endList) {
			
			xtmpEndorse = (XTempList)o[0];
			xtmpEndetail = (XTempList)o[1];
			xtmpT = (XTempList)o[2];
			xtmpReins_endorse = (XTempList)o[3];
			
			System.out.println("--- xtmpEndorse size = "+xtmpEndorse.recordSize());
			System.out.println("--- xtmpEndetail size = "+xtmpEndetail.recordSize());
			System.out.println("--- xtmpT size = "+xtmpT.recordSize());
			System.out.println("--- xtmpReinsEnd size = "+xtmpReins_endorse.recordSize());
			
			if (!xtmpEndorse.first())
				continue;
			
			getRecord(xtmpEndorse);
			
			System.out.println("--- STEP : 1 : endors_ptype = "+xtmpEndorse.get("endors_ptype"));
			
			policyNo = xtmpEndorse.get("polno");
			policyYear = xtmpEndorse.get("polyear");
			endorseNo = xtmpEndorse.get("endorsno");
			occ_class = getOccClass(policyNo);
			
			xtmpAltEnd = glifeData.selectReins_endorseByEndorsno(endorseNo);
			if (xtmpAltEnd.first() && xtmpAltEnd.get("status").equals("C")) {
				
				xtmpGReins = reinsData.selectGlife_reinsByEndorse_no(endorseNo);
				xtmpGAlter = reinsData.selectGlife_alterByEndorse_no(endorseNo);
				
				if (xtmpGReins.first()) {
					
					for (boolean canReins=xtmpGReins.first();canReins;canReins=xtmpGReins.next()) {
						
						Glife_reinsBean reins = Glife_reinsRecord.getGlife_reinsBean(getRecord(xtmpGReins));
						
						alter = Glife_alterBean.newInstance();
						alter.setStart_date(reins.getStart_date());
						alter.setYyyymm(yyyymmAD);
						alter.setEnd_date(reins.getEnd_date());
						alter.setEndorse_no(reins.getEndorse_no());
						alter.setSeq("1");
						alter.setReinsure_no(reins.getReinsure_no());
						alter.setPolicy_no(reins.getPolicy_no());
						alter.setPolicy_year(reins.getPolicy_year());
						alter.setCard_code("CA");
						alter.setReinsurer_code(reins.getReinsurer_code());
						alter.setOcc_class(reins.getOcc_class());
						alter.setPerson_id(reins.getPerson_id());
						alter.setPerson_type(reins.getPerson_type());
						alter.setBenefit_type(reins.getBenefit_type());
						alter.setNew_benefit_plan(reins.getBenefit_plan());
						alter.setOld_benefit_plan("000");
						alter.setReinsure_type(reins.getReinsure_type());
						alter.setAccount_code(reins.getAccount_code());
						alter.setNew_sum_assure_amt(reins.getSum_assure_amt());
						alter.setOld_sum_assure_amt("0");
						alter.setOld_reinsure_amt("0");
						alter.setOld_retention_amt("0");
						alter.setNew_reinsure_amt(reins.getReinsure_amt());
						alter.setNew_retention_amt(reins.getRetention_amt());
						alter.setPrev_reinsure_amt(reins.getPrev_reinsure_amt());
						alter.setPrev_retention_amt(reins.getPrev_retention_amt());
						alter.setBasic_premium1(M.multiply(reins.getBasic_premium1(), "-1", 2));
						alter.setBasic_premium2(M.multiply(reins.getBasic_premium2(), "-1", 2));
						alter.setPa_type(reins.getPa_type());
						
						alter.setExtra_rate(reins.getExtra_rate());
						alter.setExtra_premium1(M.multiply(reins.getExtra_premium1(), "-1", 2));
						alter.setExtra_premium2(M.multiply(reins.getExtra_premium2(), "-1", 2));
						
						System.out.println("-- checkCancelEndorse : "+alter.getYyyymm()+" "+alter.getEndorse_no()+" "+alter.getPolicy_no()+" "+alter.getPerson_id()+" "+alter.getPerson_type()+" "+alter.getCard_code()+" "+alter.getSeq()+" "+alter.getBenefit_type());
						
						reinsData.insertGlife_alter(user,alter);
					}
				}
				
				if (xtmpGAlter.first()) {
					
					for (boolean canAlter=xtmpGAlter.first();canAlter;canAlter=xtmpGAlter.next()) {
						
						Glife_alterBean tmpAlter = Glife_alterRecord.getGlife_alterBean(getRecord(xtmpGAlter));
					
						alter = Glife_alterBean.newInstance();
						alter.setStart_date(tmpAlter.getStart_date());
						alter.setYyyymm(yyyymmAD);
						alter.setEnd_date(tmpAlter.getEnd_date());
						alter.setEndorse_no(tmpAlter.getEndorse_no());
						alter.setSeq(tmpAlter.getSeq());
						alter.setReinsure_no(tmpAlter.getReinsure_no());
						alter.setPolicy_no(tmpAlter.getPolicy_no());
						alter.setPolicy_year(tmpAlter.getPolicy_year());
						alter.setCard_code("CA");
						alter.setReinsurer_code(tmpAlter.getReinsurer_code());
						alter.setOcc_class(tmpAlter.getOcc_class());
						alter.setPerson_id(tmpAlter.getPerson_id());
						alter.setPerson_type(tmpAlter.getPerson_type());
						alter.setBenefit_type(tmpAlter.getBenefit_type());
						alter.setNew_benefit_plan(tmpAlter.getNew_benefit_plan());
						alter.setOld_benefit_plan(tmpAlter.getOld_benefit_plan());
						alter.setReinsure_type(tmpAlter.getReinsure_type());
						alter.setAccount_code(tmpAlter.getAccount_code());
						alter.setNew_sum_assure_amt(tmpAlter.getNew_sum_assure_amt());
						alter.setOld_sum_assure_amt(tmpAlter.getOld_sum_assure_amt());
						alter.setOld_reinsure_amt(tmpAlter.getOld_reinsure_amt());
						alter.setOld_retention_amt(tmpAlter.getOld_retention_amt());
						alter.setNew_reinsure_amt(tmpAlter.getNew_reinsure_amt());
						alter.setNew_retention_amt(tmpAlter.getNew_retention_amt());
						alter.setPrev_reinsure_amt(tmpAlter.getPrev_reinsure_amt());
						alter.setPrev_retention_amt(tmpAlter.getPrev_retention_amt());
						alter.setBasic_premium1(M.multiply(tmpAlter.getBasic_premium1(), "-1", 2));
						alter.setBasic_premium2(M.multiply(tmpAlter.getBasic_premium2(), "-1", 2));
						alter.setPa_type(tmpAlter.getPa_type());
						alter.setExtra_rate(tmpAlter.getExtra_rate());
						alter.setExtra_premium1(M.multiply(tmpAlter.getExtra_premium1(), "-1", 2));
						alter.setExtra_premium2(M.multiply(tmpAlter.getExtra_premium2(), "-1", 2));
						
						System.out.println("-- checkCancelEndorse : "+alter.getYyyymm()+" "+alter.getEndorse_no()+" "+alter.getPolicy_no()+" "+alter.getPerson_id()+" "+alter.getPerson_type()+" "+alter.getCard_code()+" "+alter.getSeq()+" "+alter.getBenefit_type());
						
						reinsData.insertGlife_alter(user,alter);
					}
				}
			}
		}
	}

    boolean checkEM(XTempList xtmpReins, String benefitType) throws Exception {
    	boolean iseFound = false;
    	
    	System.out.println("-- checkEM --");
    	
    	XTempList xtmpReins1 = xtmpReins.cloneList();
    	
    	for (boolean can = xtmpReins1.equalGreat(policyNo+policyYear+toAD(startDate)); can
    													&& policyNo.equals(xtmpReins1.get("policy_no")) 
    													&& policyYear.equals(xtmpReins1.get("policy_year")); 
    													can = xtmpReins1.previous()) {
    		
    		if (M.cmps(toAD(startDate), xtmpReins1.get("end_date")) <= 0 && 
    				xtmpReins1.get("card_code").equals("EM") && 
    				xtmpReins1.get("benefit_type").equals(benefitType))
    			iseFound = true;
    	}
    	
    	System.out.println("=======================================checkEM====================================================");
		System.out.println("xtmpGReins1 xtmpGReins1.get(policy_no) == "+xtmpReins1.get("policy_no"));
		System.out.println("xtmpGReins1 xtmpGReins1.get(policy_year) == "+xtmpReins1.get("policy_year"));
		System.out.println("xtmpGReins1 xtmpGReins1.get(start_date) == "+xtmpReins1.get("start_date"));
		System.out.println("xtmpGReins1 xtmpGReins1.get(benefit_type) == "+xtmpReins1.get("benefit_type"));
		System.out.println("xtmpGReins1 xtmpGReins1.get(end_date) == "+xtmpReins1.get("end_date"));
		System.out.println("=======================================checkEM====================================================");
    	
    	return iseFound;
    }
		
	String getAccountCode(String polno, String polyear) throws Exception {

		XTempList xtmpFacultative = reinsData.selectGlife_facultativeByPolicy_year(polno, polyear);
		if (xtmpFacultative.recordSize() != 0) {
			return "EB1F";
		} else {
			return "EB1T";
		}
	}
    
    String getLoading(String polno, String polyear, String benefit_type, String pa_type) throws Exception {
    	
    	Glife_facultativeBean facu = reinsData.getGlife_facultativeByPa_type(user,polno,polyear,benefit_type,pa_type);
    	
    	if (facu != null)
    		return facu.getLoading();
    	
    	return "0.00";
   }
	
	void showRecord(String head, Record r) throws Exception {
		System.out.println("===========================>> From : "+head);
		for (String s : r.layout().fieldName()) {
			System.out.println("--- "+s+" : "+r.get(s));
		}
		System.out.println("============================================================");
	}
	
}
