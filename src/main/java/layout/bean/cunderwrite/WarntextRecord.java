/*
 * Passes a WarntextBean to BeanRecord with the layout name warntext@cunderwrite, and passes a
 * Record back with the WarntextBean class, casting the result.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between WarntextBean and a Record of warntext@cunderwrite.
public class WarntextRecord {
	public static Record getRecord(WarntextBean bean) {
		return BeanRecord.toRecord(bean, "warntext@cunderwrite");
	}

	public static WarntextBean getWarntextBean(Record record) {
		return (WarntextBean) BeanRecord.toBean(record, WarntextBean.class);
	}
}
