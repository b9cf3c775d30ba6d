/*
 * Shows one category's posts: intent extras give the header name and image, and on first creation
 * a PostListFragment for that category fills the container.
 */
package com.welrato.deorient;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.*;

import com.welrato.deorient.fragments.PostListFragment;

public class PostListActivity extends FragmentActivity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_list);

        Intent intent = getIntent();
        String name = intent.getStringExtra("category_name");
        ((TextView) findViewById(R.id.postListName)).setText(name);
        com.a.a.c_2.a(this).a(intent.getStringExtra("img_url")).a((ImageView) findViewById(R.id.postListImage));
        // A recreated activity gets its fragment back from the fragment manager, and adding
        // another one would put a second list in the container.
        if (savedInstanceState == null) {
            // posts_count must arrive as a decimal string; a missing or non-numeric extra makes
            // Integer.parseInt throw, and the activity fails to start.
            g().a().b(R.id.postListContainer, PostListFragment.newInstance(intent.getStringExtra("category"), null, name,
                    Integer.parseInt(intent.getStringExtra("posts_count")), false), null).d();
        }
    }
}
