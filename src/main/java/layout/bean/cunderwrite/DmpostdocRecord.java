/*
 * Static bridge for post-document rows: the bean goes to BeanRecord.toRecord under
 * "dmpostdoc@cunderwrite", and a Record comes back through BeanRecord.toBean with a cast.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmpostdocBean and a Record of dmpostdoc@cunderwrite.
public class DmpostdocRecord {
	public static Record getRecord(DmpostdocBean bean) {
		return BeanRecord.toRecord(bean, "dmpostdoc@cunderwrite");
	}

	public static DmpostdocBean getDmpostdocBean(Record record) {
		return (DmpostdocBean) BeanRecord.toBean(record, DmpostdocBean.class);
	}
}
