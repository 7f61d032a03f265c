/*
 * Calls InfographService, built from WeldaDexApi's Retrofit client, with blocking execute() calls
 * and checks what comes back: a paged infograph list, then a like that is saved, found again,
 * deleted and then no longer found.
 */
package com.weldadex;

import com.weldadex.api.WeldaDexApi;
import com.weldadex.model.image_details_action_model.LikeItem;
import com.weldadex.model.infograph_model.Infograph;
import com.weldadex.model.infograph_model.InfographResult;
import com.weldadex.retrofit_api_service.InfographService;

import org.junit.Test;

import java.io.IOException;

import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The app's own services, through WeldaDexApi, parse what the backend answers. */
public class ServicesTest extends AppTestBase {

    @Test
    public void pagedListAndPostedLikeParse() throws IOException {
        InfographService service = WeldaDexApi.getClient().create(InfographService.class);
        // A count of 12 with two results on page 2 means page 3 lies past the end, and that
        // request must fail with 404 rather than give an empty body.
        Infograph page = service.getInfograph("ECO", null, "en", "dev-1", 2).execute().body();
        assertEquals(12, (int) page.getCount());
        assertEquals(2, page.getResults().size());
        InfographResult first = page.getResults().get(0);
        assertEquals("ECO", first.getMtcode());
        assertNotNull(first.getIId());
        assertEquals(404, service.getInfograph("ECO", null, "en", "dev-1", 3).execute().code());

        Response<LikeItem> saved = service.saveLike("like", "1", String.valueOf(first.getIId()), "dev-1").execute();
        // The id from the save answer is what the lookup with the same arguments must return, and
        // what the delete then removes.
        int likeId = saved.body().getResults().get(0).getLikeId();
        LikeItem found = service.getLikeId("1", String.valueOf(first.getIId()), "dev-1").execute().body();
        assertEquals(likeId, (int) found.getResults().get(0).getLikeId());
        assertTrue(service.deleteLike(likeId).execute().isSuccessful());
        assertEquals(0, (int) service.getLikeId("1", String.valueOf(first.getIId()), "dev-1").execute().body().getCount());
    }
}
