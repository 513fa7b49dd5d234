/*
 * Creates and updates address rows and replaces their telephone rows through PolicyData calls made
 * as the stored user. getID takes a new address ID from the "A" running number and inserts the
 * address. updateAddr rewrites an existing address, and doPhone deletes every telephone row of an
 * address before inserting the given phone records. main chains these for one application: it
 * reads the application's address record, creates the address, copies the application's phone
 * records onto it, then rewrites the address with its own values. Errors are printed and become an
 * empty ID, false or no result instead of being thrown.
 */
package rte.bl.underwrite.master;

import java.util.Vector;

import layout.bean.cunderwrite.PhoneYYMMBean;
import layout.bean.cunderwrite.PhoneYYMMRecord;
import layout.bean.mstperson.AddressBean;
import layout.bean.mstperson.AddressRecord;
import layout.bean.mstperson.RunningBean;
import layout.bean.mstperson.TelephoneBean;

import manit.M;
import manit.Record;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectPhoneYYMMCunderwrite;

import utility.cfile.XTempList;

public class GetAddressID{
    /**
     * Both constructors set this again: the no-argument one takes the shared instance and the
     * other takes the caller's user. Every PolicyData write below runs as this user.
     */
    UserInfo user = UserInfo.getInstance();
    PolicyData policycData = new PolicyData();
    
    public GetAddressID(){
        user = UserInfo.getInstance();
        System.out.println("--- GetAddressID no user (EDM ver.)");
    }
    public GetAddressID(UserInfo user){
        this.user = user;
        System.out.println("--- GetAddressID (EDM ver.)");
    }
    
    /**
     * data holds five strings: data[0] is only printed, and data[1] to data[4] are address,
     * tumbon, zip code and start date. The ID comes from the "A" running number; if none is
     * returned it stays empty and the insert is still tried. A failed insert is only printed, so
     * the returned ID may name no stored row, and the caller cannot tell.
     */
    public String getID(String[] data){
        String addrID = "";
        try{
        System.out.println("data[0] = "+data[0]);
            RunningBean rnnBean = policycData.getRunningRunningByType(user,"A");
        System.out.println("-- rnnBean = "+(rnnBean==null ? "null" : rnnBean.getRunning()));
            if (rnnBean != null){
                addrID = rnnBean.getRunning();
            }
            AddressBean adrBean = AddressBean.newInstance();
            adrBean.setAddressID(addrID);
            adrBean.setAddress(data[1]);
            adrBean.setTumbon(data[2]);
            adrBean.setZipCode(data[3]);
            adrBean.setStartDate(data[4]);
            try{
                policycData.insertAddress((user), adrBean);
              System.out.println("-- insertAddress OK : "+adrBean.getAddressID());
            }catch(Exception ex){
                ex.printStackTrace();
              System.out.println("-- Error : insertAddress : "+
                  adrBean.getAddressID()+" : "+ex.getMessage());
            }
        }catch(Exception e){
            e.printStackTrace();
          System.out.println("-- Error : getID : GetAddressID : "+e.getMessage());
        }
        System.out.println("Gte addr  ID = "+addrID);
        return addrID;
    }
    
    public boolean updateAddr(String[] data){
        try{
            // data[0] is the address ID to change, and data[1] to data[4] replace address, tumbon,
            // zip code and start date. Returns true only when the update call completes; it
            // returns false when no row matches, the update fails or any earlier step throws.
            AddressBean adrBean = policycData.getAddressByAddressID((user),data[0]);
          System.out.println("-- adrBean = "+(adrBean==null ? "null" : adrBean.getAddressID()));
            if (adrBean==null)
                return false;
            
            // updateAddress receives the row as read together with newAddr, which is built from a
            // Record of that row with the four fields then replaced.
            AddressBean newAddr = AddressRecord.getAddressBean(
                    AddressRecord.getRecord(adrBean));
            newAddr.setAddress(data[1]);
            newAddr.setTumbon(data[2]);
            newAddr.setZipCode(data[3]);
            newAddr.setStartDate(data[4]);
            try{
                policycData.updateAddress((user)
                            ,adrBean,newAddr);
              System.out.println("-- updateAddress OK : "+newAddr.getAddressID());
              return true;
            }catch(Exception ex){
                ex.printStackTrace();
              System.out.println("-- Error : updateAddress : "+
                  newAddr.getAddressID()+" : "+ex.getMessage());
              return false;
            }
        }catch(Exception e){
            e.printStackTrace();
          System.out.println("-- Error : updateAddr : GetAddressID : "+e.getMessage());
        }
      return false;
    }

    /**
     * Same as the three-argument form with an empty seq, which takes every record in vtel.
     */
    public void doPhone(String addrID, Vector vtel){
      doPhone(addrID, vtel, "");
    }
    /**
     * Replaces the telephone rows of addrID with those in vtel, whose elements must be Records
     * with sequence, phoneNo, extension and type fields. Each failed delete or insert is printed,
     * and the loop goes on with the next row.
     */
    public void doPhone(String addrID, Vector vtel,String seq){
        try{
            XTempList xtTel = policycData.selectTelephoneByAddressID(addrID);
          System.out.println("-- xtTel size = "+xtTel.recordSize());
          // Each existing row is deleted by address ID, phone type and sequence before any insert.
          // Later inserts therefore start from an empty set unless a delete fails.
          for(boolean b=xtTel.first(); b; b=xtTel.next()){
                try{
                    policycData.deleteTelephone((user)
                      ,xtTel.get("addressID")
                      ,xtTel.get("phoneType")
                      ,xtTel.get("sequence")
                      );
                  System.out.println("-- deleteTelephone OK : "+
                      xtTel.get("addressID")+" "+
                  xtTel.get("phoneType")+" "+
                  xtTel.get("sequence"));
                }catch(Exception ex){
                    ex.printStackTrace();
                  System.out.println("-- err : deleteTelephone : "+
                      xtTel.get("addressID")+" "+
                  xtTel.get("phoneType")+" "+
                    xtTel.get("sequence")+" : "+
                          ex.getMessage());
                }
            }
            TelephoneBean telBean;
            Record prc;
            // Each phone type H, F, M, T and O has its own counter, starting at "0" and advanced
            // by M.inc before use; any other type always gets sequence "1". For example, types H,
            // M, H in that order receive hSeq advanced once, mSeq advanced once, then hSeq
            // advanced twice.
            String hSeq="0";
            String mSeq="0";
            String fSeq="0";
            String tSeq="0";
            String oSeq="0";
            String telSeq="1";
            Vector added = new Vector();
          System.out.println("phV - "+vtel.size());
            for(int i=0; i<vtel.size(); i++){
                prc = (Record) vtel.elementAt(i);
              System.out.println(" phone data  - "
                + new String(prc.getBytes()));
              System.out.println(" seq : "+seq+" : "+prc.get("sequence"));
              // With a non-empty seq, only records whose sequence equals it are taken. main passes
              // the address record's own sequence, so only that address's phones are used.
              if (seq.length()==0 || prc.get("sequence").compareTo(seq)==0) {
                // skip numbers already inserted for this address
                if (! added.contains(prc.get("phoneNo").trim()+prc.get("extension").trim())) {
                  telBean = TelephoneBean.newInstance();
                  telBean.setAddressID(addrID);
                  telBean.setPhoneType(prc.get("type"));
                System.out.println("-- prc.getBytes().length = "+prc.getBytes().length);
                  if (telBean.getPhoneType().equals("H")){
                      hSeq = M.inc(hSeq);
                      telSeq = hSeq;
                  }else if (telBean.getPhoneType().equals("F")){
                      fSeq = M.inc(fSeq);
                      telSeq = fSeq;
                  }else if (telBean.getPhoneType().equals("M")){
                      mSeq = M.inc(mSeq);
                      telSeq = mSeq;
                  }else if (telBean.getPhoneType().equals("T")){
                      tSeq = M.inc(tSeq);
                      telSeq = tSeq;
                  }else if (telBean.getPhoneType().equals("O")){
                      oSeq = M.inc(oSeq);
                      telSeq = oSeq;
                  }else{
                      telSeq = "1";
                  }
                  telBean.setSequence(telSeq);
                  telBean.setPhoneNo(prc.get("phoneNo"));
                  telBean.setExtension(prc.get("extension"));
                  try{
                      policycData.insertTelephone((user), telBean);
                      // The key is added only after a successful insert, and it ignores phone
                      // type. The same number and extension under two types is inserted once,
                      // while a failed insert lets a later duplicate try again.
                      added.add(telBean.getPhoneNo().trim()+telBean.getExtension().trim());
                    System.out.println("-- insertTelephone OK : "+
                        telBean.getAddressID()+" "+
                    telBean.getPhoneType()+" "+telBean.getSequence());
                  }catch(Exception ex){
                    ex.printStackTrace();
                    System.out.println(" -- Error : insertTelephone : "+
                        telBean.getAddressID()+" "+
                    telBean.getPhoneType()+" "+
                    telBean.getSequence()+" : "+
                          ex.getMessage());
                  }
                }
              }
            }
        }catch(Exception e){
            e.printStackTrace();
          System.out.println("-- Error : doPhone : GetAddressID : "+e.getMessage());
        }
    }

    /**
     * args[0] and args[1] locate the application, args[2] becomes data[0] and is only printed, and
     * args[3] becomes the start date. The address record is fetched with the fixed values "I" and
     * "1".
     */
    public static void main(String args[]){
        try{
            GetAddressID ad = new GetAddressID(UserInfo.getInstance());
            CunderwriteCenter cunderwriteCenter = new CunderwriteCenter();
            Record record = cunderwriteCenter.getAdrYYMMRecordBySequence(UserInfo.getInstance(),args[0],args[1],"I","1");
            String addrID = null;
            if(record != null){
                addrID = ad.getID(new String[]{args[2],record.get("address"),
                                                record.get("tumbon"),
                                                record.get("zipCode"),args[3]});
                System.out.println("addressID = "+addrID);
                
                SelectPhoneYYMMCunderwrite uw = new SelectPhoneYYMMCunderwrite();
                XTempList xtTel = uw.selectByApplicationNo(args[0],args[1]);
                Vector vTel = new Vector();
                // Each phone row is copied into a Record with the PhoneYYMMRecord layout, which
                // carries the fields doPhone reads.
                for(boolean b=xtTel.first();b;b=xtTel.next()){
                    vTel.add(xtTel.getRecord(PhoneYYMMRecord.getRecord(
                        PhoneYYMMBean.newInstance())));
                }
                ad.doPhone(addrID,vTel,record.get("sequence"));
            
                PolicyData pol = new PolicyData();
                AddressBean adBean = pol.getAddressByAddressID(UserInfo.getInstance(),addrID);
                // Rewrites the new address with the values just read back from it, and the printed
                // result shows whether updateAddr succeeds.
                boolean b = ad.updateAddr(new 
                    String[]{adBean.getAddressID(),adBean.getAddress(),
                        adBean.getTumbon(),adBean.getZipCode(),
                        adBean.getStartDate()});
                System.out.println("-- update = "+b);
            }
        }catch(Exception e){
            System.out.println("-- Error : GetAddressID main : "+e.getMessage());
        }
    }
}
