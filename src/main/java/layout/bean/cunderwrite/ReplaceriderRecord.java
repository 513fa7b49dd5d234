/*
 * Static adapters that pass ReplaceriderBean to and from BeanRecord under the
 * replacerider@cunderwrite layout name, with the reverse direction cast back to ReplaceriderBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between ReplaceriderBean and a Record of replacerider@cunderwrite.
public class ReplaceriderRecord {
	public static Record getRecord(ReplaceriderBean bean) {
		return BeanRecord.toRecord(bean, "replacerider@cunderwrite");
	}

	public static ReplaceriderBean getReplaceriderBean(Record record) {
		return (ReplaceriderBean) BeanRecord.toBean(record, ReplaceriderBean.class);
	}
}
