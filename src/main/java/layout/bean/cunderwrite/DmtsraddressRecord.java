/*
 * Turns a DmtsraddressBean into a Record of the dmtsraddress@cunderwrite layout, and a Record into
 * a DmtsraddressBean, with both steps done by BeanRecord.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmtsraddressBean and a Record of dmtsraddress@cunderwrite.
public class DmtsraddressRecord {
	public static Record getRecord(DmtsraddressBean bean) {
		return BeanRecord.toRecord(bean, "dmtsraddress@cunderwrite");
	}

	public static DmtsraddressBean getDmtsraddressBean(Record record) {
		return (DmtsraddressBean) BeanRecord.toBean(record, DmtsraddressBean.class);
	}
}
