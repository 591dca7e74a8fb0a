/*
 * Shows the content types a user can generate as a vertical RecyclerView list. onCreateView
 * inflates the layout first. onViewCreated then builds parallel name and icon arrays and hands
 * both to GenerateAdapter together with the context.
 */
package app.product.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braritia.qr.barcode.scanner.generator.R;

import d.c.a.a.a.a.g.GenerateAdapter;

public class CategoryFragment extends Fragment {

    public RecyclerView recyclerView;
    public GenerateAdapter categoryAdapter;

    public String[] categoryNames;
    public int[] categoryIcons;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // Index i of categoryNames pairs with index i of categoryIcons, so the two arrays must
        // keep the same length and order.
        categoryNames=new String[]{
                "Text","Contact","Location","Email","Phone","SMS"
        };

        categoryIcons=new int[]{
                R.drawable.ic_text_fields_black_24dp,
                R.drawable.ic_perm_contact_calendar_black_24dp,
                R.drawable.ic_location_on_black_24dp,
                R.drawable.ic_email_black_24dp,
                R.drawable.ic_phone_black_24dp,
                R.drawable.ic_sms_black_24dp
        };

        recyclerView=view.findViewById(R.id.recyclerView);
        // getContext is available here because onViewCreated runs while the fragment is attached.
        categoryAdapter=new GenerateAdapter(getContext(),categoryNames,categoryIcons);
        // setHasFixedSize tells RecyclerView that adapter changes do not alter its own size, so it
        // can skip re-measuring itself.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(categoryAdapter);


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view=inflater.inflate(R.layout.fragment_generate,container,false);
        return view;
    }
}
