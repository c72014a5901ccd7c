/*
 * Checks two behaviours of the base library's MyBatis layer, using a NoteMapper taken from the
 * test application's Spring context. An insert and a later update of a Note must fill its audit
 * columns: create and update time, version and deleted flag. MyBatisHelper must map an entity
 * property to its column name, or fail with a ServiceException for an unknown property.
 */
package cn.com.britevel.ripplescloud.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import cn.com.britevel.ripplescloud.common.base.BaseTestApplication.Note;
import cn.com.britevel.ripplescloud.common.base.BaseTestApplication.NoteMapper;
import cn.com.britevel.ripplescloud.common.base.exception.CommonError;
import cn.com.britevel.ripplescloud.common.base.exception.ServiceException;
import cn.com.britevel.ripplescloud.common.base.util.MyBatisHelper;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class MyBatisTest extends ServiceTest {

    @Autowired
    private NoteMapper noteMapper;

    @Test
    public void fillsAuditFieldsOnInsertAndUpdate() throws Exception {
        Note note = new Note();
        note.setTitle("first");
        noteMapper.insert(note);
        Note inserted = noteMapper.selectById(note.getId());
        assertNotNull(inserted.getCreateTime());
        assertNotNull(inserted.getUpdateTime());
        assertEquals(Integer.valueOf(1), inserted.getVersion());
        assertEquals(Integer.valueOf(0), inserted.getDeleted());

        // Timestamps taken within the same millisecond would compare equal, so the pause lets the
        // after() check on the update time pass.
        Thread.sleep(20);
        // Only id and title are set, so createTime is null here; the check below shows the update
        // still leaves the stored creation time as inserted.
        Note change = new Note();
        change.setId(note.getId());
        change.setTitle("second");
        noteMapper.updateById(change);
        Note updated = noteMapper.selectById(note.getId());
        assertEquals("second", updated.getTitle());
        assertEquals(inserted.getCreateTime(), updated.getCreateTime());
        assertTrue(updated.getUpdateTime().after(inserted.getUpdateTime()));
    }

    @Test
    public void looksUpColumnOfProperty() {
        assertEquals("create_user_id", MyBatisHelper.getColumnName(Note.class, "createUserId"));
        try {
            MyBatisHelper.getColumnName(Note.class, "missing");
        } catch (ServiceException e) {
            assertEquals(CommonError.MISSING_VALUE, e.getCode());
            assertEquals("property not found", e.getArgs()[0]);
            return;
        }
        // Reached only when the lookup above throws nothing, because the catch block returns.
        throw new AssertionError("no error for an unknown property");
    }
}
