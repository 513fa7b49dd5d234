/*
 * Builds a temporary list of OIC policies whose status starts with 'I', whose total premium equals
 * a given value and whose policy date lies in a date range. Each row carries the insured's ID,
 * name, formatted address and OIC province code. Daily policy files are read month by month, and
 * each match is traced through ordmast, name, person and address records. getAddress then resolves
 * the sub-district chain to an OIC province.
 */
package rte.bl.underwrite.oic;

import common.datarequest.AddressData;

import insure.PlanType;

import layout.bean.mstperson.NameBean;
import layout.bean.mstperson.PersonBean;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.SalesStructureData;
import rte.bl.underwrite.datarequest.internal.SelectDailyYYYYMMCunderwrite;

import utility.address.AddressFnc;
import utility.cfile.XTempList;
import utility.support.DateInfo;

public class RteLoadFileOIC extends MrteUsr
{
  /**
   * Both fields are set by result on every call and used by getAddress, so getAddress needs result
   * to have run first.
   */
  AddressData addr ;
  SalesStructureData sale ;

  public boolean paramOK(Object argv)
  {
    return CheckParam.checkObjectArray(argv, 2);
  }

  @Override
  public Object result(Object argv) throws Exception
  {
    System.out.println("---------------- RteLoadFileOIC : " + M.systime());
    Object[] multiArg = (Object[])argv ;

    int typeCase      = ((Integer)multiArg[0]).intValue() ;
    System.out.println("------- typeCase = " + typeCase);
    Object ret        = new Object() ;

    addr = new AddressData() ;
    sale = new SalesStructureData() ;

    // Only case 0 is handled; any other case returns the plain Object created above.
    switch(typeCase)
    {
      case 0 : // start date, end date, premium
               ret = searchForFile((String[])multiArg[1]) ;
               break ;
    }
    return ret ;
  }

  public XTempList searchForFile(String[] query) throws Exception
  {
    String startDate = query[0] ;
    String endDate   = query[1] ;
    String premium   = query[2] ;
    System.out.println("------- searchForFile : " + startDate + " " + endDate + " " + premium) ;
    String[] col = {"policyNo","effectiveDate","idNo","firstName","lastName","address",
                    "provinceCode","zipCode","policyStatus1"} ;
    // Column widths follow the order of col, and the list is keyed by policy number.
    int[] len = {8,8,13,30,30,300,2,5,1} ;
    XTempList xtmp = new XTempList(col,len) ;
    xtmp.addKey(new String[]{"policyNo"}) ;
    System.out.println("-->> step 1 :: create temp");
    String date = startDate ;
    // Months are compared by their first six characters and run from the start month to the end
    // month inclusive.
    while(M.cmps(date.substring(0,6),endDate.substring(0,6)) <= 0)
    {
      String sdate = date.substring(6) ;
      String edate = endDate.substring(6) ;
      // The start day applies only to the start month and the end day only to the end month, while
      // other months run from 01 to their last day. For a range from day 15 of one month to day 10
      // of the next, the first month reads days 15 to its last day and the second reads 01 to 10.
      if(M.cmps(date.substring(0,6),startDate.substring(0,6)) != 0) sdate = "01" ;
      if(M.cmps(date.substring(0,6),endDate.substring(0,6))   != 0) edate = DateInfo.lastDayOfMonth(date).substring(6) ;
      System.out.println("------------ while --month-- " + date.substring(0,6));
      System.out.println("------------ while --sdate-- " + sdate);
      System.out.println("------------ while --edate-- " + edate);
      PolicyData pData = new PolicyData() ;
      XTempList xdaily = new SelectDailyYYYYMMCunderwrite().
                         selectBetweenPolicyDate(date.substring(0,6),sdate,edate) ;
      boolean more = xdaily.first() ;
      while(more)
      {
        if(PlanType.isOICPlan(xdaily.get("planCode")) &&
           M.cmps(xdaily.get("totalPremium"),premium) == 0)
        {
          Record ord = pData.getOrdmastRecordByPolicyNo(user,xdaily.get("policyNo")) ;
          // Only a status beginning with 'I' is kept; a blank status is skipped.
          if(ord != null && ord.get("policyStatus1").trim().startsWith("I"))
          {
            NameBean name = pData.getNameByNameID(user,ord.get("nameID")) ;
            if(name != null)
            {
              PersonBean pbean = pData.getPersonByPersonID(user,name.getPersonID()) ;
              if(pbean != null)
              {
                String idNo = pbean.getReferenceID().trim() ;
                // An ID starting with "COM" is replaced by the referenceID of its compensateid
                // record, and is kept as it is when no such record exists.
                if(idNo.startsWith("COM"))
                {
                  Record compIDRec = pData.getCompensateidRecordByCompensateID(user,idNo) ;
                  if(compIDRec != null)
                    idNo = compIDRec.get("referenceID") ;
                }
                Record address  = pData.getAddressRecordByAddressID(user,ord.get("contactAddressID")) ;
                // A policy without a contact address record is left out of the list.
                if(address != null)
                {
                  String[] adr = getAddress(address.get("address").trim(),address.get("tumbon").trim()) ;
                  System.out.println("policyDate :: " + xdaily.get("policyDate"));
                  System.out.println("step a ==>> planCode : " + xdaily.get("planCode"));
                  xtmp.set("policyNo",ord.get("policyNo")) ;
                  xtmp.set("effectiveDate",ord.get("effectiveDate")) ;
                  xtmp.set("idNo",idNo) ;
                  xtmp.set("firstName",name.getFirstName()) ;
                  xtmp.set("lastName", name.getLastName()) ;
                  xtmp.set("address",adr[0]) ;
                  xtmp.set("provinceCode",adr[1]) ;
                  xtmp.set("zipCode",address.get("zipCode")) ;
                  xtmp.set("policyStatus1",ord.get("policyStatus1")) ;
                  boolean insert = xtmp.insert() ;
                  System.out.println("------- insert temp " + ord.get("policyNo") + "--> " + insert) ;
                }
              }
            }
          }
        }
        more = xdaily.next() ;
      }

      // After this step only the first six characters of date and its month's last day are read.
      date = DateInfo.nextMonth(date) ;
    }
    System.out.println("----- tmp size = " + xtmp.recordSize()) ;
    return xtmp ;
  }

  public String[] getAddress(String adr,String tumbon) throws Exception
  {
    // Slot 0 holds the formatted address and slot 1 the OIC province code. When any lookup in the
    // chain comes back empty, slot 0 keeps the formatted street address alone and slot 1 stays
    // blank.
    String[] ret = new String[]{"",""} ;

    String addr1 = AddressFnc.formatFieldAddress(adr);
    ret[0]       = addr1 ;
    XTempList xTumbon = addr.getTambonById(tumbon) ;
    if(xTumbon != null && xTumbon.recordSize() != 0)
    {
      xTumbon.first() ;
      XTempList xAmphur = addr.getAmphurById(xTumbon.get("amphur")) ;
      if(xAmphur != null && xAmphur.recordSize() != 0)
      {
        xAmphur.first() ;
        XTempList xProvince = addr.getProvinceById(xAmphur.get("province")) ;
        if(xProvince != null && xProvince.recordSize() != 0)
        {
          xProvince.first() ;
          // The OIC province is matched by the province's name, not by its ID.
          XTempList xOicProvince = sale.selectOicprovinceByName(xProvince.get("name")) ;
          if(xOicProvince != null && xOicProvince.recordSize() != 0)
          {
            xOicProvince.first() ;
            // Types "1" and "0" append the sub-district and district names with different Thai
            // labels; any other type leaves the address plain and the province code blank.
            if(xAmphur.get("type").equals("1")) // เขต
            {
              addr1 += " " + M.stou("แขวง") + xTumbon.get("name") + " " +
                             M.stou("เขต") + xAmphur.get("name") ;
              ret[0]   = addr1 ;
              ret[1]   = xOicProvince.get("provinceCode").trim() ;
            }
            else if(xAmphur.get("type").equals("0")) // อำเภอ
            {
              addr1 += " " + M.stou("ตำบล") + xTumbon.get("name") + " " +
                             M.stou("อำเภอ") + xAmphur.get("name") ;
              ret[0]   = addr1 ;
              ret[1]   = xOicProvince.get("provinceCode").trim() ;
            }
          }
        }
      }
    }

    return ret ;
  }

}
