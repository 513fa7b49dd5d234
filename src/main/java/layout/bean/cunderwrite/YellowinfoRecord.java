/*
 * Maps YellowinfoBean to and from a Record under the yellowinfo@cunderwrite layout name,
 * delegating both directions to BeanRecord.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between YellowinfoBean and a Record of yellowinfo@cunderwrite.
public class YellowinfoRecord {
	public static Record getRecord(YellowinfoBean bean) {
		return BeanRecord.toRecord(bean, "yellowinfo@cunderwrite");
	}

	public static YellowinfoBean getYellowinfoBean(Record record) {
		return (YellowinfoBean) BeanRecord.toBean(record, YellowinfoBean.class);
	}
}
