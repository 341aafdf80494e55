/*
 * Tests AppFileOp's applyoffer, applyemp and delete operations. Each case builds a candidate with
 * an offer status, offer-letter data and reply statuses, and an induction status. It stores the
 * candidate in tsrsc_appfile_viewmabr, runs the operation through Platform.runOperation and
 * compares the validators' messages exactly. Every case uses its own id so that stored candidates
 * never overwrite one another.
 */
package kd.tsc.tsrsc.opplugin.appfile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.host.Platform;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;

class AppFileOpTest {
    private static final HRBaseServiceHelper APP_FILES = new HRBaseServiceHelper("tsrsc_appfile_viewmabr");
    /**
     * The message texts are compared word for word, so a change to a validator's text must be made
     * here too.
     */
    private static final String OFFER_EXISTS = "候选人已存在有效的Offer或入职协同单据。";
    private static final String EMP_REFUSED = "候选人Offer环节未完成，或已存在有效的入职协同单据。";

    @Test
    void applyOfferAllowsNoOfferOrAClosedOneWithoutInduction() {
        // Candidate 101 has no offer and passes. 103 has offer status 1010010 and is refused. 104
        // has status 1010040 and induction "1" and is also refused.
        assertEquals(List.of(), run("applyoffer", candidate(101L, 0L, 0L, 0L, null)));
        assertEquals(List.of(OFFER_EXISTS), run("applyoffer", candidate(103L, 1010010L, 0L, 0L, null)));
        assertEquals(List.of(OFFER_EXISTS), run("applyoffer", candidate(104L, 1010040L, 0L, 0L, "1")));
    }

    @Test
    void applyEmpNeedsAFinishedOfferLetterAndNoInduction() {
        // Candidate 201 has letter data 1030020, reply 1040030 and no induction, and passes. 202
        // is the same plus induction "1" and is refused. 203 has reply 1040010 instead and is
        // refused.
        assertEquals(List.of(), run("applyemp", candidate(201L, 1010040L, 1030020L, 1040030L, null)));
        assertEquals(List.of(EMP_REFUSED), run("applyemp", candidate(202L, 1010040L, 1030020L, 1040030L, "1")));
        assertEquals(List.of(EMP_REFUSED), run("applyemp", candidate(203L, 1010040L, 1030020L, 1040010L, null)));
    }

    @Test
    void deleteIsRefusedWithAnOfferAndOtherwiseOnlyMarksTheRecord() {
        // A refused delete leaves isdelete unset, which getString reads as null.
        assertEquals(List.of("候选人已存在Offer或入职协同单据。"), run("delete", candidate(301L, 1010040L, 0L, 0L, null)));
        assertNull(APP_FILES.queryOne(301L).getString("isdelete"));
        // Platform writes records back only for "save", so the "1" read back for 302 comes from
        // AppFileOp's own write during the delete.
        assertEquals(List.of(), run("delete", candidate(302L, 0L, 0L, 0L, null)));
        assertEquals("1", APP_FILES.queryOne(302L).getString("isdelete"));
    }

    private static List<String> run(String operateKey, DynamicObject candidate) {
        return Platform.runOperation("tsrsc_appfile", operateKey, new AppFileOp(), candidate);
    }

    /** A candidate kept in tsrsc_appfile_viewmabr; an offer status of 0 means no offer. */
    private static DynamicObject candidate(long id, long offer, long letterData, long letterReply, String induction) {
        DynamicObject candidate = record("id", id);
        // An offer status of 0 leaves the offer field out altogether, so any read of
        // "offer.status.id" finds null.
        if (offer != 0) {
            candidate.set("offer", record("status", record("id", offer)));
        }
        DynamicObject letter = record("datastatus", record("id", letterData));
        letter.set("replystatus", record("id", letterReply));
        candidate.set("offerletter", letter);
        candidate.set("inductioninfo", record("inductionstatus", induction));
        // The stored record is a copy, so later changes to the returned object are not seen by the
        // operation's reads of the store.
        APP_FILES.update(new DynamicObject[] {candidate});
        return candidate;
    }

    private static DynamicObject record(String name, Object value) {
        DynamicObject record = new DynamicObject();
        record.set(name, value);
        return record;
    }
}
