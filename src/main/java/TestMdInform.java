/*
 * Builds two temporary tables for one application, one of medical test rows per person type and
 * one of the people concerned, and returns their names with premium and expense figures. result
 * reads the application, its riders, extras and dependants, and fills the person-type list in
 * type. It then sizes mdp from type through initMedPerson and names the people through
 * fillPersonName, so both calls must follow the type setup. Next it inserts the test rows, marks
 * those the medical, HIV and sum rules require, and, when a book year and number are passed,
 * overlays the answers recorded in that book. main runs it for a year and application number
 * without a book.
 */
import insure.MedicalCondition;
import insure.PlanType;
import insure.RiderType;

import java.util.Vector;

import layout.underwrite.Rmedinform;
import layout.underwrite.Rmedperson;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;

import rte.CheckParam;
import rte.Mrte;
import rte.bl.underwrite.medinform.MdSum;
import rte.bl.underwrite.urte.GetSaleStruct;

import utility.address.AddressCode;
import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.underwrite.MedID;
import utility.underwrite.UNW;
import utility.underwrite.Umed;

public class TestMdInform extends Mrte {
public static void main(String [] xargs) throws Exception {
  // Elements 2 and 3 are null, so result skips the book lookup, and with only four elements the
  // table name falls back to rptcunw.
  Vector ret = (Vector) new TestMdInform().result( new String[]{xargs[0],xargs[1],null,null} );
  System.out.println ( "Size = " + ret.size() );
}  /* main */   

public boolean paramOK(Object xp) {
  return CheckParam.checkStringArray(xp,0);
}
/**
 * Person type codes for insured, parent, father, mother and spouse; their positions are the values
 * of INS through SPS, and dependants are appended after them.
 */
String [] defType = new String[]{"I","P","F","M","S"};
String [] type;
private int INS = 0;
private int PAR = 1;
private int FAT = 2;
private int MOT = 3;
private int SPS = 4;
/**
 * Index in type and mdp of the first dependant: 5 when there are dependants, -1 when there are
 * none.
 */
private int DPD = -1;
/**
 * One person record per entry of type, at the same index; built by initMedPerson, filled by
 * fillPersonName and the book overlay, then inserted into the person table.
 */
Rmedperson [] mdp;

/**
 * Expects x[0] as the year suffix of the table names and x[1] as the application number; optional
 * x[2] and x[3] give a book year and book number, and x[4] the temp table name. Returns, in order,
 * the person table name, the test table name, cFlag, the premium figure, the expense total and the
 * pay date.
 */
public Object result(Object xp) throws Exception {
  System.out.println ( "med inform" );
  String[] x = ((String[]) xp);
  String yr = x[0] , aplno = x[1] ;
  String payDate ;
  System.out.println ( "tmp a" );
  String tabName = (x.length>4) ? x[4] : "rptcunw" ;
  System.out.println ( "tmp b" );
  Mrecord appln = CFile.opens("cunderwrite","appln"+yr);
  // Ends with exit code 9 when the application number has no record.
  if ( !appln.equal(aplno) )
    exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a4\u00d3\u00a2\u00cd\u00b7\u00d5\u00e8\u00c3\u00d0\u00ba\u00d8")  , 9 );
  // When M.itis holds for payDate, the effective date is used instead; the same test chooses the
  // master-sales or the sales lookup below.
  payDate = ( M.itis(appln.get("payDate"),'0') ) ?
        appln.get("effectiveDate") : appln.get("payDate");
  String backDateMRTA = payDate ;

  String apsales = null;
  GetSaleStruct getFun = new GetSaleStruct();
  String fun[][] = (String[][]) null;
  if ( M.itis(appln.get("payDate"),'0') ) {
     apsales = getFun.getMasterSales(appln.get("agent"))[1][4];
  } else {
     apsales = getFun.getSales(appln.get("tempPolicyNo"))[0][4];
  }
  // ADJUST BACKDATE OF REDUCING TERM
  if ( PlanType.isBankMRTA(appln.get("planCode"))) {
    Mrecord bkmove = CFile.opens("adc","bankmovement") ;
    if ( bkmove.equal( appln.get("agent").substring(0,3)+appln.get("tempPolicyNo") )
        && !M.itis(bkmove.get("signDate"),'0') ) {
	 backDateMRTA = bkmove.get("signDate") ;
    }			
  }
  System.out.println ( apsales + ":" + payDate + ":" + appln.get("branch") );
  Result result = null;
  String sliv = "";
  // A non-zero status ends the run with the result value as its message; a null value leaves slIvl
  // at 0.
  result = PublicRte.getResult("blcunderwrite",
            "rte.bl.underwrite.privilege.RteCheckSaleNew",
            new String[]{apsales,payDate,appln.get("branch")});
  if (result.status() != 0)
    exit(result.value().toString());
  sliv = (result.value()==null) ?
                null	: result.value().toString();
 
  int slIvl = ( sliv == null ) ? 0 : M.ctoi(sliv);
  String apModePrem = appln.get("mode") ;
  String apAddPrem = appln.get("totalPrem") ;
  // A mode of 0 is handled as 12.
  if (apModePrem.compareTo("0")==0) apModePrem = "12";
  boolean advRider = false;
  Mrecord hrid = CFile.opens("cunderwrite","hrid"+yr);
  // advRider is set when any rider with status N or S is an SP, VIP, RP or SR kind per RiderType;
  // it later feeds exemptMedical.
  boolean go  = hrid.equalGreat(aplno) ;
  while ( go && hrid.get("applicationNo").compareTo(aplno)==0) {
     if ( (hrid.get("status").compareTo("N")==0 ||
           hrid.get("status").compareTo("S")==0 ) && 
           (RiderType.isAnySP(hrid.get("riderType")) 
           || RiderType.isVip(hrid.get("riderType"))
           || RiderType.isRp(hrid.get("riderType"))
           || RiderType.isSr(hrid.get("riderType")))) {
         advRider = true;
     }
     go = hrid.next();
  }

  // When M.cmps of mode against firstPay is zero or more, totalPrem goes through M.divide by
  // firstPay and M.multiply by mode (only if strictly greater) and the extras times mode are taken
  // out; otherwise lifePremium plus the premiums of riders with status N or S is used.
  if ( M.cmps(apModePrem,appln.get("firstPay")) >= 0 ) {
    if ( M.cmps(apModePrem,appln.get("firstPay")) > 0  ) {
       apAddPrem = M.multiply(M.divide(apAddPrem , appln.get("firstPay"), 0),
          apModePrem, 0);
    }

Mrecord extra = CFile.opens("cunderwrite","extra"+yr);
    String apTotExtra = "0" ;
    go = extra.equalGreat(aplno);
    while ( go && extra.get("applicationNo").compareTo(aplno)==0) {
      apTotExtra = M.addnum(apTotExtra,extra.get("extraPremium"));
      go = extra.next();
    }
    apAddPrem = M.subnum(apAddPrem,M.multiply(apTotExtra,apModePrem,0)) ;
  } else {
     apAddPrem = appln.get("lifePremium");
     go = hrid.equalGreat(aplno);
     while ( go && hrid.get("applicationNo").compareTo(aplno)==0) {
       if ( hrid.get("status").compareTo("N")==0 ||
            hrid.get("status").compareTo("S")==0 ) { 
           apAddPrem = M.addnum(apAddPrem,hrid.get("premium"));
       }
       go = hrid.next();
     }	
  }
  // Fill type
  Mrecord hdpd = CFile.opens("cunderwrite","hdpd"+yr);
  Mrecord hkbn = CFile.opens("cunderwrite","hkbn"+yr);
  Record xhkbn = (hkbn.equal(aplno)) ? hkbn.copy() : null;
  Record xhdp;
  Record xspou = null;
  Vector depen = new Vector();
  // Dependant rows of type S become the spouse, a later one replacing an earlier one; all others
  // are kept in order as dependants.
  go = hdpd.great(aplno);
  for ( ; go && hdpd.get("applicationNo").compareTo(aplno)==0 ; 
               go = hdpd.next()) {
    if ( hdpd.get("type").compareTo("S")==0 ) xspou = hdpd.copy();	
    else depen.add(hdpd.copy());
  }
  type = ( xhkbn == null ) ? 
      new String[ defType.length + depen.size() ] :
      new String[ defType.length + depen.size() ];
  // Example: two dependants give type a length of 7, with the five fixed codes at indices 0 to 4
  // and the dependants' one-character sequences at 5 and 6.
  for ( int i = 0 ; i<defType.length ; i++) type[i] = defType[i];
  DPD = (depen.isEmpty()) ? -1 : 5;
  for ( int i = 0 ; i<depen.size(); i++) {
    xhdp = (Record) depen.get(i);
    type[DPD+i] = M.setlen( xhdp.get("sequence"),1);
  } /* for */
  System.out.println ( "tmp c" );
  // sum[0] drives the medical, exemption and HIV rules, and sum[1] the P01 rule further down.
  String sum[] = MdSum.getMdSum(yr, aplno );
  String mdSum =  sum[0];
  String greaterSum =  sum[1];
  System.out.println ( "MED SUM == " + mdSum );
  // Must follow the type setup, because mdp is sized from type, and must precede fillPersonName,
  // which writes into mdp.
  initMedPerson();
  System.out.println ( "tmp d " + (tabName==null) );
  fillPersonName(yr, aplno, appln.copy(),xhkbn, xspou, depen);

  // Both temp tables share tabName and differ only in their record spec.
  Mrecord appmd = Masic.makeTemp( tabName, Rmedinform.getMasicSpec() ) ;
  Mrecord tmp = Masic.makeTemp( tabName, Rmedperson.getMasicSpec() ) ;
// TEST PCS
  System.out.println ( "tmp e" );
  Mrecord pcs  = CFile.opens("commontable","testpcs0550");
  String appmdname = appmd.name() ;
  String tmpname = tmp.name();
System.out.println ( "tmp f" );
  go = pcs.first();
  while ( go ) {
    // Test 65 and detail-type tests get no default rows; they are added only from book answers.
    if ( pcs.get("testNo").compareTo("65") == 0 || Umed.isDetailType(pcs.get("testNo"))) {
       go = pcs.next();
       continue;	
    }	
    appmd.set("testNo",pcs.get("testNo"));
    appmd.set("testName",pcs.get("testName"));
    appmd.set("detail","");
    appmd.set("rate",pcs.get("rate"));
    appmd.set("inTable","N");
    appmd.set("group","N");
    appmd.set("status","T");
    // One row per person type for each test, so with seven person types each test yields seven
    // rows, all with status T and inTable N.
    for ( int i =0 ; i < type.length ; i++ ) {
      appmd.set("personType",type[i]);
      appmd.insert();
    }
    go = pcs.next();
  }
// GroupTest
  String mgroup[][] = MedicalCondition.allGroups() ;
  String tmpRate = null;
  // Each condition group becomes one row per person type with group G; its rate is built from the
  // pcs rates of the member tests, and members missing from pcs are skipped.
  for ( int i = 0; i < mgroup.length;i++) {
     appmd.set("testNo",mgroup[i][0]);
     appmd.set("testName",mgroup[i][1]);
     appmd.set("detail","");
     tmpRate = "0";
     System.out.println("g detail 1 " + mgroup[i][0]);
     String[] temp = MedicalCondition.getGroupDetail( payDate, mgroup[i][0] ) ;
     for ( int j=0 ; j< temp.length ; j++ ) {
       if (!pcs.equal(temp[j]))
          continue;
            tmpRate = M.addnum(tmpRate,pcs.get("rate"));
     }
     System.out.println("g detail 2");
     appmd.set("rate",tmpRate) ;
     appmd.set("inTable","N");
     appmd.set("group","G");
     appmd.set("status","T");
     for ( int p = 0 ; p < type.length ; p++ ) {
        appmd.set("personType",type[p]);
        appmd.insert();
     }
  }
  Mrecord adr = CFile.opens("cunderwrite","adr"+yr);
  String ipro="" , bpro="";
  // The I1 address sets both provinces; an I2 address then overrides bpro, so the two can differ.
  if ( adr.equal(aplno+"I1") ) {
    ipro = AddressCode.tambonToProvince(adr.get("tumbon")) ;
    bpro = ipro;
  }
  if ( adr.equal(aplno+"I2") )
    bpro = AddressCode.tambonToProvince(adr.get("tumbon")) ;

  String mec;
  Vector mvc = new Vector() ;
  Vector mvl = new Vector() ;
   
  // Required tests are fetched only when checkMedical applies and exemptMedical does not; each
  // returned code is prefixed with I, so it marks only the insured's rows.
  if ( MedicalCondition.checkMedical(appln.get("planCode"),appln.get("insureAge"),
          ipro,sum[0] , backDateMRTA , slIvl )) {
      boolean exemp = MedicalCondition.exemptMedical(appln.get("planCode"),
                                          appln.get("insureAge"),
                                          sum[0],backDateMRTA,slIvl,advRider);
      System.out.println ( "new medical" );
      if ( !exemp ) {
         mvl = MedicalCondition.getMedForInform(sum[0],
              appln.get("insureAge"),ipro,backDateMRTA,appln.get("planCode"),
	      false, slIvl);
      }
  }	
  System.out.println ( "MedList = " + mvl.size() ) ;
  for ( int k =0; k < mvl.size() ; k++) {
      mec = ((String[])mvl.get(k))[0]  ;
      System.out.println ( "med list = " + mec ) ;
      mvc.add("I"+mec);
  }
  boolean HIV = (appln.get("hivFlag").compareTo("Y")==0) ?
          true : false ;
  // Unless the flag already demands it, non-PA plans are checked for HIV on the first province
  // and, if still negative and bpro differs, on the second.
  if ( !HIV && !PlanType.isPAPlan(appln.get("planCode"))) {
       HIV = MedicalCondition.checkHIV(ipro,appln.get("planCode"),appln.get("insureAge"),
          sum[0],appln.get("branch"),backDateMRTA,slIvl);
       if ( !HIV && ipro.compareTo(bpro)!=0) 
       	HIV = MedicalCondition.checkHIV(bpro,appln.get("planCode"),appln.get("insureAge"),
          sum[0],appln.get("branch"),backDateMRTA,slIvl);
  } /* nonPA */
  // An HIV requirement marks test 06 for insured, mother and father.
  if ( HIV ) {
      mvc.add("I06") ;
      mvc.add("M06") ;
      mvc.add("F06");
  }		
// HIV KBank
 if (appln.get("kbHIVFlag").compareTo("Y")==0) {
      mvc.add("P06");
 }
 // A greater sum above 1000000 by M.cmps marks test 01 for the parent type.
 if (M.cmps(greaterSum , "1000000") > 0 ) {
    mvc.add("P01");
 }
  // Each code is a person type code followed by a test number, the same key used for appmd lookups
  // below; codes with no row are ignored.
  for ( int pt = 0 ; pt < mvc.size() ; pt ++ ) {
     if ( appmd.equal( mvc.get(pt).toString() ) )  {
         appmd.set("inTable","Y");
         appmd.update();
     }
  }
  // Stays true unless a book is read and its sequence 00 row has a messageCode other than C.
  boolean cFlag = true;
  System.out.println ( "File size = " + appmd.fileSize());

  String aplno0 = null; // initial value
  // Book numbers starting with B are read, without the B, from the app-prefixed tables; others
  // come from the plain tables, with book year 5555 read as 2555.
  if ( x.length > 2 && x[2] != null ) { // RETRIEVE FROM BOOK
     String bkYear = x[2] ;
     aplno0 = x[3];
     Mrecord insDetail = null;
     Mrecord insOtherText = null;
     Mrecord  insHealth = null;
     if ( aplno0.startsWith("B") ) {
        aplno0 = aplno0.substring(1);
        insDetail = CFile.opens("cunderwrite", "appbookdetail"+bkYear);
           insOtherText = CFile.opens("cunderwrite", "appothertext"+bkYear);
           insHealth = CFile.opens("cunderwrite", "appinformhealth"+bkYear);
     } else {
        if ( bkYear.compareTo("5555")==0) {
                bkYear = "2555";
        } 
           insDetail = CFile.opens("cunderwrite", "bookdetail"+bkYear);
           insOtherText = CFile.opens("cunderwrite", "othertext"+bkYear);
           insHealth = CFile.opens("cunderwrite", "informhealth"+bkYear);
     }
     // Walks the book's message type 05 rows; row 00 holds cFlag, and each other row describes one
     // person.
     go = insDetail.equalGreat(aplno0+"05");
     while ( go && insDetail.get("bookNo").compareTo(aplno0)==0
           && insDetail.get("messageType").compareTo("05")==0) {
        if ( insDetail.get("sequence").compareTo("00") ==0 ) {
          cFlag	= (insDetail.get("messageCode").compareTo("C")==0);
          go = insDetail.next();
          continue;	
        }
        // Example: an eight-character messageCode gives the person code from characters 0 to 4,
        // the NPO, PHO and MA flags from characters 5, 6 and 7, and death N because there is no
        // ninth character.
        String pe=insDetail.get("messageCode").substring(0,5) ,
           nt = insDetail.get("messageCode").substring(5,6),
           pho = insDetail.get("messageCode").substring(6,7),
           ma = insDetail.get("messageCode").substring(7,8),
           death = (insDetail.get("messageCode").length()<=8) ? "N" :
           insDetail.get("messageCode").substring(8,9) ;
        String doctorCode = "";
        // Fixed person codes map to INS through SPS; a code starting with DP is matched by its
        // text from index 4 against each person's type, and rows for unmatched people are skipped.
        int ptype = ( pe.compareTo(MedID.INSURED)==0 ) ? INS :
                  ( pe.compareTo(MedID.PARENT)==0  ) ? PAR :
                  ( pe.compareTo(MedID.FATHER)==0  ) ? FAT :
                  ( pe.compareTo(MedID.MOTHER)==0  ) ? MOT :
                  ( pe.compareTo(MedID.SPOUSE)==0  ) ? SPS : -1 ;
        if ( pe.startsWith("DP")) {
            for ( int i=0 ;  ptype < 0 && i < mdp.length ; i++) {
                if ( mdp[i].get("personType").compareTo(pe.substring(4))==0 ) 
                    ptype = i ;
            }
        }
        if ( ptype < 0 ) {
           go = insDetail.next();
           continue;
        }
        mdp[ptype].set("NPO",nt);
        mdp[ptype].set("PHO",pho);
        mdp[ptype].set("MA",ma);
        mdp[ptype].set("death",death);
        // When MA is Y the message holds the person name, then #, then the doctor code; otherwise
        // the whole trimmed message is the name.
        if ( insOtherText.equal(aplno0+"05"+insDetail.get("sequence"))) {
          if ( ma.compareTo("Y")==0 ) {
               int its = insOtherText.get("message").indexOf("#") ;
               mdp[ptype].set("personName",insOtherText.get("message").substring(0,its));
               doctorCode = insOtherText.get("message").substring(its+1);
          } else {
             mdp[ptype].set("personName",insOtherText.get("message").trim());
          }
        }
        mdp[ptype].set("doctorCode",doctorCode);
        String mdl, mcl;
        // Reads this person's health answers by medSequence; after each one the cursor is placed
        // at the key built from mcl, so a group test's member answers are not read again as
        // separate tests.
        go = insHealth.equalGreat(aplno0+insDetail.get("sequence"));
        while ( go && insHealth.get("bookNo").compareTo(aplno0)==0 && 
              insHealth.get("sequence").compareTo(insDetail.get("sequence")) ==0
              ) {
            mdl = insHealth.get("medicalCode");
            mcl = M.inc(insHealth.get("medSequence"));
            // Detail-type tests and test 65 get a new row with status N, provided pcs has the
            // test.
            if ( Umed.isDetailType(mdl) || mdl.compareTo("65")==0 ) {
               if ( pcs.equal(insHealth.get("medicalCode"))) {
                  System.out.println ( "aps detail found = " + insHealth.get("detail"));
                  appmd.set("personType",type[ptype]);
                  appmd.set("testNo",insHealth.get("medicalCode")) ;
                  appmd.set("testName",pcs.get("testName"));
                  appmd.set("detail", insHealth.get("detail")) ;
                  appmd.set("rate",pcs.get("rate") );
                  appmd.set("inTable","N");
                  appmd.set("group","N");
                  appmd.set("status","N");
                  appmd.insert();
               }
            } else if ( appmd.equal(type[ptype]+insHealth.get("medicalCode"))) {
              appmd.set("status","N");
              appmd.set("detail",insHealth.get("detail"));
              if ( Umed.isGroupTest(insHealth.get("medicalCode")) ) {
                   appmd.set("detail", insHealth.get("detail").substring(4));
              }
              appmd.update();
              // The first four detail characters give the first and last member sequence of the
              // group; each member answer found in that range sets the row for its own test to
              // status C, and mcl then points past the last member.
              if ( Umed.isGroupTest(insHealth.get("medicalCode")) ) {
                  // group test
                  String lowd = insHealth.get("detail").substring(0,2);
                  String higd = insHealth.get("detail").substring(2,4);
                  while ( M.cmps(lowd,higd)<=0 ) {
                      if ( insHealth.equal(aplno0+insDetail.get("sequence")+lowd) 
                           && appmd.equal(type[ptype]+insHealth.get("medicalCode"))) {
                           appmd.set("status","C");
                           appmd.update();
                      }
                      lowd = M.inc(lowd);
                  }
                  mcl = M.inc(higd);
              }
              // END GROUP TEST
            } /* .. update rec */
            go = insHealth.equalGreat(aplno0+insDetail.get("sequence")+mcl) ;
        }  /* HEALTH */
        go = insDetail.next();
     }
  }
  String aptotal = "0" ;
  // Takes totalExpense from the application's appmedical rows into aptotal, leaving out rows of
  // the book just read when one was given.
  Mrecord stotal = CFile.opens("cunderwrite","appmedical"+yr);
  go = stotal.equalGreat(aplno);
  while ( go && stotal.get("applicationNo").compareTo(aplno)==0 ) {
     if ( aplno0 == null||
          stotal.get("bookNo").compareTo(aplno0)!=0 )
       aptotal = M.addnum(aptotal,stotal.get("totalExpense"));
     go = stotal.next();
  }
  System.out.println ( "TOTAL EXPENSE  = "  + aptotal);
  // Persons are inserted only now, after the book overlay has set their flags and names.
  for ( int i = 0 ; i<mdp.length;i++) {
    tmp.insert(mdp[i]);
  }
  appmd.close();
  tmp.close();
  Vector ret = new Vector();
  ret.add( tmpname );
  ret.add( appmdname );
  ret.add ( new Boolean(cFlag) );
  ret.add ( apAddPrem ) ;
  ret.add ( aptotal );
  ret.add ( payDate ) ;
  return ret ;
} /* result */
/**
 * Writes name, sex and age into mdp for the insured, spouse, parent and dependants, then takes
 * mother and father names from beneficiary and payer relationships; requires initMedPerson and the
 * DPD setting to have run.
 */
private void fillPersonName( 
  String yr, String aplno , Record insure ,
  Record parent, Record spouse, Vector depen) throws Exception {
  //INSURE
  mdp[INS].set("personName",UNW.getFullName(insure) );
  mdp[INS].set("sex",insure.get("sex"));
  mdp[INS].set("age",insure.get("insureAge"));
  if ( spouse != null ) {
      mdp[SPS].set("personName",UNW.getFullName(spouse) );
      mdp[SPS].set("sex",spouse.get("sex"));
      mdp[SPS].set("age",spouse.get("age"));
  }
  // The parent's name goes to the parent slot and also to the father or mother slot by sex,
  // anything other than M counting as mother.
  if ( parent != null ) {
    mdp[PAR].set("personName",UNW.getFullName(parent) );
    mdp[ parent.get("sex").compareTo("M")==0  ? FAT : MOT] 
       .set("personName",UNW.getFullName(parent) );
    mdp[PAR].set("sex",parent.get("sex"));
    mdp[PAR].set("age",parent.get("age"));
  }
  // IDENTIFY MOTHER / FATHER
  mdp[FAT].set("sex","M");
  mdp[MOT].set("sex","F");
  String [] tbl = new String[]{"bnf","payer"};
  String [] codeTbl = new String[]{"B","P"};
  Mrecord bnfSet;
  Mrecord person = CFile.opens("cunderwrite","person"+yr);
  // Beneficiaries are read before payers, so a payer with relationship 04 or 05 overwrites a
  // beneficiary's mother or father name; person records are keyed by application number, B or P,
  // and sequence.
  for ( int i = 0 ; i < tbl.length ; i++) {
    bnfSet = CFile.opens("cunderwrite",tbl[i]+yr);
    boolean cc =  bnfSet.equalGreat(aplno);
    while ( cc && bnfSet.get("applicationNo").compareTo(aplno)==0 ) {
       String reltyp = bnfSet.get("relationshipCode");
       if ( reltyp.compareTo("04")== 0 ) {
         if  ( person.equal(aplno+codeTbl[i]+bnfSet.get("sequence")) )
            mdp[MOT].set("personName",UNW.getFullName(person) );
       } else
       if ( reltyp.compareTo("05") == 0 ) {
         if ( person.equal(aplno+codeTbl[i]+bnfSet.get("sequence"))) {
            mdp[FAT].set("personName",UNW.getFullName(person) );
         }
       }	
       cc = bnfSet.next();
    } 
      
  }
  // DEPENDENTS
  for ( int i =0; i < depen.size() ;i++) {
     Record rd = (Record) depen.get(i);
     mdp[DPD+i].set("personName",UNW.getFullName(rd));
     mdp[DPD+i].set("sex",rd.get("sex"));
     mdp[DPD+i].set("age",rd.get("age"));
  }

} /* fillPersonName */
/**
 * Gives every person slot its type code, flags N, an empty name and doctor code, and sex F; age is
 * left unset.
 */
private void initMedPerson() {
 mdp = new Rmedperson[type.length] ;
 for ( int i=0; i < mdp.length ; i++) {
    mdp[i] = new Rmedperson();
    mdp[i].set("personType",type[i]) ;
    mdp[i].set("personName","");
    mdp[i].set("PHO","N");
    mdp[i].set("NPO","N");
    mdp[i].set("MA","N");
    mdp[i].set("death","N");
    mdp[i].set("doctorCode","");
    mdp[i].set("sex","F");	
 }
}
} /* class */
