/*
 * Maps a Privilege_customertransBean to a Record of the privilege_customertrans@cunderwrite layout
 * and back; the reverse call requests Privilege_customertransBean.class from BeanRecord.toBean and
 * casts the result.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between Privilege_customertransBean and a Record of privilege_customertrans@cunderwrite.
public class Privilege_customertransRecord {
	public static Record getRecord(Privilege_customertransBean bean) {
		return BeanRecord.toRecord(bean, "privilege_customertrans@cunderwrite");
	}

	public static Privilege_customertransBean getPrivilege_customertransBean(Record record) {
		return (Privilege_customertransBean) BeanRecord.toBean(record, Privilege_customertransBean.class);
	}
}
