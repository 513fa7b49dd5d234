/*
 * Records and queries entries in the dmblacklist table, keyed by first and last name. If param[0]
 * starts with B or C, saveFile stores that letter as the entry's type, updating an existing entry
 * or inserting a new one; otherwise manageFile returns the stored type, or an empty string if
 * there is none. execute maps a successful save to Result(true, 0), a found type to Result(type,
 * 0), anything else to Result(false, 1), and exceptions to code -1.
 */
package rte.bl.underwrite.directmarketing;

import layout.bean.cunderwrite.DmblacklistBean;

import manit.M;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.DmblacklistDAO;

public class ManageFileDup implements TaskUsr {
	
	UserInfo user;

   public Result execute(UserInfo user,Object request){
		this.user=user;       
       Result result = null;
       boolean chkbool = false;
       String type = "";
       try {
           String[] param = (String[])request;
           // param[0] must be non-empty, and the array must hold at least three strings: the type
           // letter, the first name and the last name.
           if(param[0].charAt(0) == 'B' || param[0].charAt(0) == 'C'){
                chkbool = saveFile(param);
           }else {
               type = manageFile(param);
           }
       }catch(Exception e) {
           return new Result(e.getMessage(),-1);
       }
       // E.g. a lookup that finds no entry leaves chkbool false and type empty, so it falls to
       // Result(false, 1), as does a save that returns false.
       if(chkbool && type.equals("")){
           result = new Result(new Boolean(chkbool),0);
       }else if(!chkbool && !type.equals("")){

           result = new Result(type,0);
       }else {
           result = new Result(new Boolean(false),1);
       }
       return result;
   }

   boolean saveFile(String[] param) throws Exception{
       boolean saved = false;
       String paddedFirstName = param[1] + M.clears(' ',30-param[1].length());
       String paddedLastName = param[2] + M.clears(' ',30-param[2].length());
	   DmblacklistDAO blacklistDao = new DmblacklistDAO(user);
	
       PrimaryKey pk = new PrimaryKey();
       pk.addKey("firstName" , param[1]);
       pk.addKey("lastName" , param[2]);
       pk.setKeyNumber(0);
       DmblacklistBean blacklistOld = (DmblacklistBean)blacklistDao.equal(pk);
       if((blacklistOld != null)) {
           DmblacklistBean blacklistNew = (DmblacklistBean)blacklistDao.equal(pk);
		   // Only the type really changes on update, because first and last name are the key and
		   // are set to the same values.
		   blacklistNew.setType(param[0]);
		   blacklistNew.setFirstName(param[1]);
		   blacklistNew.setLastName(param[2]);
		   blacklistDao.update(blacklistOld, blacklistNew, pk);
           saved = true;
       } else {
           blacklistOld = DmblacklistBean.newInstance();
		   blacklistOld.setType(param[0]);
		   blacklistOld.setFirstName(param[1]);
		   blacklistOld.setLastName(param[2]);
		   blacklistDao.insert(blacklistOld);
           // A new entry counts as saved only if it can be read back by its key.
           DmblacklistBean blacklistNew = (DmblacklistBean)blacklistDao.equal(pk);
           if((blacklistNew != null)) {
               saved = true;
           }
       }
       return saved;
   }

   String manageFile(String[] param) throws Exception{
       String type= "";
       String paddedFirstName = param[1] + M.clears(' ',30-param[1].length());
       String paddedLastName = param[2] + M.clears(' ',30-param[2].length());
		DmblacklistDAO blacklistDao = new DmblacklistDAO(user);
       PrimaryKey pk = new PrimaryKey();
       pk.addKey("firstName" , param[1]);
       pk.addKey("lastName" , param[2]);
       pk.setKeyNumber(0);
       DmblacklistBean blacklist = (DmblacklistBean)blacklistDao.equal(pk);
       if((blacklist != null)) {
           type = blacklist.getType();
       }
       System.out.println("in mana before return : " +type);
       return type;
   }
}
