package mx.com.caldalor.core.data.chats

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface ChatsDiModule {

    @Binds
    fun bindChatsRepository(
        impl: ChatsRepositoryImpl
    ): ChatsRepository
}
